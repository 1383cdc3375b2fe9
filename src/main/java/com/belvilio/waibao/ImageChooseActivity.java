/*
 * Shows one album's images in a grid and lets the user toggle them, capped at availableSize. The
 * picks are kept in selectedImgs, keyed by imageId. The finish button closes with result code 3
 * and state true. For type "0" the picks travel in the result's image_list; for other types they
 * are appended to the static Constants.mDataList and only state and type are returned. The title
 * arrow closes with state false.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageChooseActivity extends BaseActivity {

	private String mBucketName;
	private TextView mBucketNameTv;
	private Button mFinishBtn;
	private TextView cancelTv;
	private ImageView title_left;
	private GridView mGridView;
	private ImageGridAdapter mAdapter;
	private List<ImageItem> mDataList = new ArrayList<ImageItem>();
	/**
	 * Keyed by imageId, so toggling the same image twice removes it again; its size drives both
	 * the button counter and the limit check.
	 */
	private HashMap<String, ImageItem> selectedImgs = new HashMap<String, ImageItem>();
	private int availableSize;
	private String type = "0";

	/**
	 * Decodes the file at the given path and re-encodes it as PNG in memory; the quality value 100
	 * has no effect because PNG is lossless.
	 */
	public byte[] Bitmap2Bytes(String url) {
		Bitmap bm = BitmapFactory.decodeFile(url);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	@Override
	protected void setContentView() {
		type = getIntent().getStringExtra("type");
		mBucketName = getIntent().getStringExtra("buck_name");
		// A missing or empty album name shows the placeholder title instead.
		if (TextUtils.isEmpty(mBucketName)) {
			mBucketName = "请选择";
		}
		availableSize = getIntent().getIntExtra("can_add_image_size",
				Constants.MAX_IMAGE_SIZE);
		setContentView(R.layout.act_image_choose);
	}

	@Override
	protected void initElement() {
		title_left = (ImageView) findViewById(R.id.title_left);
		mBucketNameTv = (TextView) findViewById(R.id.title);
		mBucketNameTv.setText(mBucketName);
		mGridView = (GridView) findViewById(R.id.gridview);
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mFinishBtn = (Button) findViewById(R.id.finish_btn);
		cancelTv = (TextView) findViewById(R.id.action);
		cancelTv.setVisibility(View.GONE);
		// Starts at zero, e.g. "完成(0/9)" when availableSize is 9.
		mFinishBtn.setText("完成(" + selectedImgs.size() + "/" + availableSize
				+ ")");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		mDataList = (List<ImageItem>) getIntent().getSerializableExtra(
				"image_list");
		// A missing image_list becomes an empty list so the adapter always has a list.
		if (mDataList == null) {
			mDataList = new ArrayList<ImageItem>();
		}
		mAdapter = new ImageGridAdapter(this, mDataList);
		mGridView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void setListeners() {
		// Cancels with state false, which ImageBucketChooseActivity treats as "stay open".
		title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(self,
						ImageBucketChooseActivity.class);
				intent.putExtra("state", false);
				setResult(3, intent);
				finish();

			}
		});
		mFinishBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type.equals("0")) {
					Intent intent = new Intent(self,
							ImageBucketChooseActivity.class);
					intent.putExtra("state", true);
					intent.putExtra("type", type);
					// The map values are copied into a new ArrayList so the extra is a
					// serializable list; their order follows HashMap iteration, not tap order.
					intent.putExtra("image_list", new ArrayList<ImageItem>(
							selectedImgs.values()));
					setResult(3, intent);
					finish();
				} else {
					Intent intent = new Intent(self,
							ImageBucketChooseActivity.class);
					intent.putExtra("state", true);
					intent.putExtra("type", type);
					// For types other than "0" the picks go into a static list shared with other
					// screens instead of into the result.
					Constants.mDataList.addAll(selectedImgs.values());
					setResult(3, intent);
					finish();
				}
			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ImageItem imageItem = mDataList.get(position);
				// Unselecting is always allowed; selecting is refused while the count has reached
				// availableSize. With availableSize 3 and three picks, a fourth tap shows the
				// toast and returns before the label updates.
				if (imageItem.isSelected) {
					imageItem.isSelected = false;
					selectedImgs.remove(imageItem.imageId);
				} else {
					if (selectedImgs.size() >= availableSize) {
						Toast.makeText(ImageChooseActivity.this,
								"最多选择" + availableSize + "张图片",
								Toast.LENGTH_SHORT).show();
						return;
					}
					// The flag is set on the same ImageItem object that sits in the adapter's
					// list, so notifyDataSetChanged shows the change.
					imageItem.isSelected = true;
					selectedImgs.put(imageItem.imageId, imageItem);
				}
				mFinishBtn.setText("完成(" + selectedImgs.size() + "/"
						+ availableSize + ")");
				mAdapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	protected void setMoreAction() {

	}
}
