/*
 * Lets the user write a text review of up to 200 characters, pick a star rating and attach photos,
 * then posts the review as either a venue review or a coach review. The "type" extra, "cg" or
 * "jl", picks which bean is read and which upload task runs. Camera shots collect in mArray and
 * picker results in mArrayList. onActivityResult rebuilds the grid's list from both, appends an
 * "add" placeholder tile while fewer than six images are shown, and starts one compression task
 * per real image. mYuanList shadows the grid list with the uncompressed paths so a deletion can
 * find the source entry.
 */
package com.belvilio.venue.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.picture.util.PathUtil;
import com.belvilio.common.picture.util.PictureHelper;
import com.belvilio.common.picture.util.SDDataUtil;
import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.CallBack;
import com.belvilio.venue.adapter.ImageShowAdapter;
import com.belvilio.venue.adapter.MyAdapter;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.venue.bean.TotalAppraiseData;
import com.belvilio.venue.thread.AddCoachAppraiseDataAsyncTask;
import com.belvilio.venue.thread.AddRadiumAppraiseDataAsyncTask;
import com.belvilio.view.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RadiumEvaluationActivity extends BaseActivity implements CallBack {

    /**
     * The "person_info" preferences supply the nickname and the avatar URL sent with each review.
     */
    private SharedPreferences sps;
    @ViewInject(R.id.gridView_add_image)
    private NoScrollGridView mGridView;
    @ViewInject(R.id.imageview_back_radium_evaluation)
    private ImageView mImageViewBack;
    @ViewInject(R.id.textview_current_num_radium_evaluation)
    private TextView mTextViewCurrentNum;
    @ViewInject(R.id.edittext_radium_evaluation)
    private EditText mEditText;
    private Intent intent;
    private ImageShowAdapter mImageAdapter;
    /**
     * A drawable resource id, stored in the lists as its decimal string to mark the trailing "add"
     * tile; every placeholder check compares against imageAdd + "".
     */
    private int imageAdd;
    /**
     * The adapter's data and the list that gets uploaded: image paths in display order plus an
     * optional trailing placeholder. Compression replaces its entries with the compressed file
     * paths.
     */
    private List<String> mImageList;
    /**
     * Paths returned by ImageSelectActivity; each picker result replaces the whole list, and it is
     * passed back to the picker as "leave".
     */
    private ArrayList<String> mArrayList;
    /**
     * Camera photo paths, appended one per successful capture.
     */
    private ArrayList<String> mArray;
    /**
     * Runs parallel to mImageList but keeps the original paths, so a delete can match entries in
     * mArray and mArrayList after compression has changed mImageList.
     */
    private ArrayList<String> mYuanList;
    /**
     * The result code set after a successful coach review; RESULT_CODE (187) is set after a venue
     * review, so the caller can tell the two apart.
     */
    private final static int RESULT = 70;
    private final static int RESULT_CODE = 187;
    public final static int IMAGE_SELECT = 18;
    public final static int SECLECT_PHOTO = 0;// 相册
    public final static int TAKE_PHOTO = 4;// 拍照
    public static int width;
    private Button sentAppraiseBtn;
    private Dialog mDialog;
    private RadiumListBean radiumBean;
    private RadiumVenueBean coachBean;
    private RatingBar radiumLevel;
    /**
     * 0 means no star has been chosen, and submission is refused while it stays 0.
     */
    private float rating = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.radium_evaluation);
        // Field injection has to run after the layout is set, or the @ViewInject fields stay null.
        ViewUtils.inject(this);
        intent = getIntent();
        imageAdd = R.drawable.add2x;
        mArray = new ArrayList<>();
        mArrayList = new ArrayList<>();
        mImageList = new ArrayList<>();
        mYuanList = new ArrayList<>();
        // The list starts with only the placeholder, so the grid first shows a single "add" tile.
        mImageList.add(imageAdd + "");
        mImageAdapter = new ImageShowAdapter(mImageList,
                getLayoutInflater(), this);
        mGridView.setAdapter(mImageAdapter);
        sps = getSharedPreferences("person_info", Context.MODE_PRIVATE);
    }

    @Override
    protected void initElement() {
        mEditText.addTextChangedListener(mTextWatcher);
        sentAppraiseBtn = (Button) findViewById(R.id.sentAppraiseBtn);
        radiumLevel = (RatingBar) findViewById(R.id.radiumLevel);

    }

    @Override
    protected void initData() {
        // The "type" extra must be present. "cg" reads a RadiumListBean under the key "venceId",
        // "jl" reads a RadiumVenueBean under "coachBean", and any other value leaves both beans
        // null.
        if (intent.getStringExtra("type").equals("cg")) {
            radiumBean = (RadiumListBean) intent
                    .getSerializableExtra("venceId");
        } else if (intent.getStringExtra("type").equals("jl")) {
            // 教练传进来的是 RadiumVenueBean数据结构
            coachBean = (RadiumVenueBean) intent.getSerializableExtra("coachBean");
        }


    }

    @Override
    protected void setListeners() {
        sentAppraiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty text, then the rating. Only after both pass is the
                // placeholder stripped and the request sent. Whitespace-only text passes the first
                // check.
                if ("".equals(mEditText.getText().toString())) {
                    showToastForShort("请输入场馆评语");
                } else if (rating == 0) {
                    showToastForShort("请选择场馆星级");
                } else {
                    // Drops the trailing "add" tile so its resource-id string is not sent as an
                    // image path.
                    if (mImageList != null && mImageList.size() > 0 && mImageList.get(mImageList.size() - 1).equals(imageAdd + "")) {
                        mImageList.remove(mImageList.size() - 1);
                    }
                    if (intent.getStringExtra("type").equals("cg")) {
                        commitRadium();
                    } else if (intent.getStringExtra("type").equals("jl")) {
                        commitCoach();
                    }
                }

            }
        });
        this.mImageViewBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clears the selection held statically by MyAdapter, which the picker shares, so
                // the next visit starts with nothing selected.
                MyAdapter.getmSelectedImage().clear();
                mArray.clear();
                mArrayList.clear();
                finish();
            }

        });

        radiumLevel.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // Rounds half stars up. For 2.5, String.valueOf gives "2.5", where ".5" sits at
                // index 1, so the bar is set to 3.0. That call fires this listener again with 3.0,
                // which takes the else branch. Only ratings with a single integer digit match the
                // index-1 test.
                if (String.valueOf(rating).lastIndexOf(".5") == 1) {
                    radiumLevel.setRating(rating + (float) 0.5);
                    RadiumEvaluationActivity.this.rating = rating + (float) 0.5;
                } else {
                    RadiumEvaluationActivity.this.rating = rating;
                }
            }

        });

    }

    // 提交教练的评价
    private void commitCoach() {
        ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
        // The level is sent as the float's string form, for example "3.0". userId comes from
        // BaseActivity.
        pairs.add(new HttpPair("pid", coachBean.getId()));
        pairs.add(new HttpPair("name", coachBean.getName()));
        pairs.add(new HttpPair("level", rating + ""));
        pairs.add(new HttpPair("remark", mEditText.getText().toString()));
        pairs.add(new HttpPair("userrid", userId));
        pairs.add(new HttpPair("uesrname", sps.getString("nickname", "")));
        // Keeps only the text after the last '/'. "a/b/c.jpg" becomes "c.jpg". With no '/' the
        // index is -1, so +1 gives 0 and the whole string is kept; an empty value stays empty.
        String img = sps.getString("headimgurl","").substring(sps.getString("headimgurl","").lastIndexOf("/") + 1);
        pairs.add(new HttpPair("userimg", img));

        // The task gets the pairs and the current mImageList. On a non-null result the server
        // message is shown. Only on success is RESULT set and the screen closed; otherwise the
        // user stays to retry.
        new AddCoachAppraiseDataAsyncTask(self,
                new TaskListener<MessageDataBean<List<TotalAppraiseData>>>() {

                    @Override
                    public void onStart() {
                        showLoading("正在上传...");
                    }

                    @Override
                    public void onStop(boolean noNet) {
                        if (noNet) {
                            showToastForShort("请检查网络连接");
                        }
                    }

                    @Override
                    public void onFinish(MessageDataBean<List<TotalAppraiseData>> result)
                            throws Exception {
                        closeLoading();
                        if (result != null) {
                            showToastForShort(result.getMsg());
                            if (result.getSuccess()) {
                                setResult(RESULT);
                                finish();
                            }
                        }
                    }

                }, pairs, mImageList).execute();
    }

    /**
     * Same flow as commitCoach, but it sends the venue id and remark under venue-specific keys and
     * finishes with RESULT_CODE.
     */
    private void commitRadium() {
        ArrayList<HttpPair> radiumPairs = new ArrayList<HttpPair>();
        radiumPairs.add(new HttpPair("venceid", radiumBean
                .getId()));
        radiumPairs.add(new HttpPair("pjremark", mEditText.getText()
                .toString()));
        radiumPairs.add(new HttpPair("customerid", userId));
        radiumPairs.add(new HttpPair("level", rating + ""));
        radiumPairs.add(new HttpPair("username", sps.getString("nickname","")));
        String img = sps.getString("headimgurl","").substring(sps.getString("headimgurl","").lastIndexOf("/") + 1);
        radiumPairs.add(new HttpPair("userimg", img));
        new AddRadiumAppraiseDataAsyncTask(self,
                new TaskListener<MessageDataBean<List<TotalAppraiseData>>>() {

                    @Override
                    public void onStart() {
                        showLoading("正在上传...");

                    }

                    @Override
                    public void onStop(boolean noNet) {
                        if (noNet) {
                            showToastForShort("请检查网络连接");
                        }
                    }

                    @Override
                    public void onFinish(MessageDataBean<List<TotalAppraiseData>> result) {
                        closeLoading();
                        if (result != null) {
                            showToastForShort(result.getMsg());
                            if (result.getSuccess()) {
                                setResult(RESULT_CODE);
                                finish();
                            }
                        }
                    }

                }, radiumPairs, mImageList)
                .execute();
    }

    @Override
    protected void setMoreAction() {
    }


    private void selectPhotoDialog() {
        mDialog = new Dialog(this, R.style.NoTitleNobackground);
        View dialogView = getLayoutInflater().inflate(
                R.layout.dialog_select_photo_radium_evaluation, null);
        TextView textViewTakePhoto = (TextView) dialogView
                .findViewById(R.id.textview_dialog_take_photo);
        textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                takePhoto();
                mDialog.dismiss();
            }
        });
        TextView textViewSelectPhoto = (TextView) dialogView
                .findViewById(R.id.textview_dialog_select_photo);
        textViewSelectPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(RadiumEvaluationActivity.this,
                        ImageSelectActivity.class);
                // Tells the picker how many camera photos exist ("num") and the grid size,
                // placeholder included ("select"), and passes its previous selection back
                // ("leave").
                intent.putExtra("num", mArray.size());
                intent.putExtra("select", mImageList.size());
                intent.putExtra("leave", mArrayList);
                startActivityForResult(intent, IMAGE_SELECT);
                mDialog.dismiss();
            }
        });
        TextView textViewCancle = (TextView) dialogView
                .findViewById(R.id.textview_dialog_cancle);
        textViewCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogView);
        // true为点击外部框消失，false为英外部框消失
        mDialog.setCanceledOnTouchOutside(true);
        // 获取属性集合及对象
        WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
        // Sets the dialog to 80% of the screen width, for example 864 px on a 1080 px display.
        setParams(lay);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reaches the rebuild below for every request and result code, including cancelled
        // captures.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:// 照相
                if (resultCode == Activity.RESULT_OK) {
                    // path was set by takePhoto just before the camera started.
                    mArray.add(path);
                }
                break;

            case IMAGE_SELECT:
                if (resultCode == Activity.RESULT_OK) {// 从相册中选择图片带返回数据
                    mArrayList.clear();
                    mArrayList = data.getStringArrayListExtra("image");
                }
                break;

        }
        // Both lists are rebuilt from the source lists, camera photos first, then picker images.
        // Earlier compressed paths are therefore dropped, and every image is compressed again.
        mImageList.clear();
        mYuanList.clear();

        if (mArray != null) {
            for (int i = 0; i < mArray.size(); i++) {
                mImageList.add(mArray.get(i));
                mYuanList.add(mArray.get(i));
            }
        }
        if (mArrayList != null) {
            for (int i = 0; i < mArrayList.size(); i++) {
                mImageList.add(mArrayList.get(i));
                mYuanList.add(mArrayList.get(i));
            }
        }
        if ((mArray != null && mArray.size() > 0)
                || (mArrayList != null && mArrayList.size() > 0)) {
            showLoading("正在压缩图片...");
            // With 3 images, the placeholder makes 4 entries and tasks run for indices 0 to 2.
            // With 6 images, no placeholder is added and tasks run for indices 0 to 5.
            if (mImageList.size() < 6) {
                mImageList.add(imageAdd + "");
                mYuanList.add(imageAdd + "");
                // the trailing add-placeholder is not compressed
                for (int i = 0; i < mImageList.size() - 1; i++) {
                    new AsyncTask_Upload(i).execute();
                }
            } else {
                for (int i = 0; i < mImageList.size(); i++) {
                    new AsyncTask_Upload(i).execute();
                }
            }
        } else {
            // No images at all leaves just the "add" tile.
            mImageList.add(imageAdd + "");
        }
    }

    // 压缩图片
    private class AsyncTask_Upload extends
            AsyncTask<List<String>, List<String>, List<String>> {

        private int num;
        private String src;
        private String dest;

        public AsyncTask_Upload(int num) {
            this.num = num;
            // The source path is captured here on the UI thread, before later rebuilds or
            // deletions can shift indices.
            this.src = mImageList.get(num);
        }

        protected synchronized void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected synchronized List<String> doInBackground(List<String>... arg0) {
            // Compresses the picture taken from index num to a new JPEG. Its path is swapped in
            // on the UI thread afterwards. When no bitmap comes back, the original path stays.
            Bitmap bitmap = PictureHelper.getImage(src, true,
                    Bitmap.CompressFormat.JPEG);
            if (bitmap != null) {
                // dest is set only after the bitmap has been written, so onPostExecute swaps the
                // path only for a saved file.
                String toPath = PathUtil.getInstence("HoSa").getPicturePath(
                        self);
                SDDataUtil.saveBitmap(toPath, bitmap,
                        Bitmap.CompressFormat.JPEG);
                dest = toPath;
            }
            return mImageList;
        }

        protected synchronized void onPostExecute(List<String> result) {
            super.onPostExecute(result);
            if (dest != null) {
                // Looks the entry up by its original path, not by num, because the list may have
                // been rebuilt or shortened while the task ran. If src is gone, the result is
                // discarded; with duplicate paths only the first is replaced.
                int idx = mImageList.indexOf(src);
                if (idx >= 0) {
                    mImageList.set(idx, dest);
                }
            }
            closeLoading();
            closeLoading();
            // A new adapter is attached so the grid reloads the swapped path.
            mImageAdapter = new ImageShowAdapter(mImageList,
                    getLayoutInflater(), RadiumEvaluationActivity.this);
            mGridView.setAdapter(mImageAdapter);
        }
    }

    // 设置弹出窗的属性
    private void setParams(WindowManager.LayoutParams lay) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = this.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Only the width is changed; dm.widthPixels * 8 / 10 uses integer division.
        lay.width = dm.widthPixels * 8 / 10;
    }


    @Override
    public void click(View v) {
        // A tap on the "add" tile opens the camera/album/cancel dialog.
        selectPhotoDialog();
    }

    private boolean hasSdcard() {
        // Returns true only when external storage reports MEDIA_MOUNTED.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The camera output path, written by takePhoto and read when the TAKE_PHOTO result arrives.
     */
    private String path = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same cleanup as the back arrow, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyAdapter.getmSelectedImage().clear();
            mArray.clear();
            mArrayList.clear();
            RadiumEvaluationActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        // Updates the character counter. When the text exceeds 200 characters, it deletes from one
        // before the cursor to the selection end: typing the 201st character at position 201
        // removes range [200, 201). Calling setText runs this watcher again with length 200, so
        // nothing more is cut.
        public void afterTextChanged(Editable s) {
            editStart = mEditText.getSelectionStart();
            editEnd = mEditText.getSelectionEnd();
            mTextViewCurrentNum.setText(temp.length() + "");
            if (temp.length() > 200) {
                showToast("您输入的字数超过了限制", 0);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEditText.setText(s);
                mEditText.setSelection(tempSelection);
            }
        }

    };

    @Override
    public void clickItem(View v, final int position) {
        // Asks before deleting the tapped image; position is the grid index.
        mDialog = new Dialog(this, R.style.NoTitleNobackground);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select,
                null);
        TextView content = (TextView) dialogView
                .findViewById(R.id.select_content);
        content.setText("删除这张照片么？");
        TextView cancle = (TextView) dialogView.findViewById(R.id.select_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDialog.dismiss();
            }
        });
        TextView commit = (TextView) dialogView
                .findViewById(R.id.select_commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The original path from mYuanList is what matches entries in mArray or
                // mArrayList, since mImageList may now hold a compressed path.
                String path = mYuanList.get(position);
                mImageList.remove(position);
                mYuanList.remove(position);
                if (mArray.contains(path)) {
                    mArray.remove(path);
                }
                if (mArrayList.contains(path)) {
                    mArrayList.remove(path);
                }
                // When the grid was full at six images with no placeholder, one is re-added after
                // the delete and a new adapter is attached.
                if (!(mImageList.contains(imageAdd + ""))) {
                    mImageList.add(imageAdd + "");
                    mImageAdapter = new ImageShowAdapter(mImageList,
                            getLayoutInflater(), RadiumEvaluationActivity.this);
                    mGridView.setAdapter(mImageAdapter);
                }
                mImageAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(true);
        // 获取属性集合及对象
        WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
        setParams(lay);
        mDialog.show();
    }

    private void takePhoto() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named by the current time in milliseconds under HoSa/photos on external
        // storage.
        File vFile = new File(Environment.getExternalStorageDirectory()
                + "/HoSa/photos/", String.valueOf(System
                .currentTimeMillis())
                + ".jpg");
        // Creates the parent folder when the file is new, and otherwise removes the old file so
        // the camera writes a fresh one.
        if (!vFile.exists()) {
            File vDirPath = vFile.getParentFile();
            vDirPath.mkdirs();
        } else {
            if (vFile.exists()) {
                vFile.delete();
            }
        }
        // The path is saved before launch so onActivityResult can add it; EXTRA_OUTPUT makes the
        // camera write the full image to this file.
        path = vFile.getPath();
        Uri cameraUri = Uri.fromFile(vFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(openCameraIntent, TAKE_PHOTO);
    }
}
