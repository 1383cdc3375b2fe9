/*
 * Collects a practice post: its text, one of three types, an optional venue, and images held in
 * the shared list Constants.mDataList. It then uploads everything on a background thread. The
 * image picker and the zoom viewer change that same list; on their return the grid is only redrawn
 * from it. The list is cleared only after a successful post, so backing out keeps the picked
 * images for the next visit.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.main.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 发布约练：内容、类型（求同练/求辅导/求监督）、场馆和最多 9 张图片。
 * 成功后以结果码 3、state true、type "1" 返回，约练列表随之刷新
 */
public class FabuyuelianActivity extends BaseActivity {
	private EditText content;
	private GridView mGridView;
	private TextView venueName;
	private TextView[] typeViews;
	private Button btn_fabu;
	private ImagePublishAdapter mAdapter;
	/**
	 * Holds "1", "2" or "3", set by selectType as index + 1; initData selects the first type, so
	 * "1" is the default.
	 */
	private String practiceType = "1";
	/**
	 * Stays null until a venue is picked; send() then sends empty strings for the place and the
	 * venue id.
	 */
	private HotGoVenueBean venue;

	@Override
	protected void setContentView() {
		setContentView(R.layout.fabuyuelian);
	}

	@Override
	protected void initElement() {
		((TextView) findViewById(R.id.title)).setText("发布约练");
		content = (EditText) findViewById(R.id.content);
		mGridView = (GridView) findViewById(R.id.gridview);
		venueName = (TextView) findViewById(R.id.venueName);
		typeViews = new TextView[] { (TextView) findViewById(R.id.type1), (TextView) findViewById(R.id.type2),
				(TextView) findViewById(R.id.type3) };
		btn_fabu = (Button) findViewById(R.id.btn_fabu);
	}

	@Override
	protected void initData() {
		// The adapter shares the same list object, so notifyDataSetChanged is enough to show
		// changes made by other screens.
		mAdapter = new ImagePublishAdapter(self, Constants.mDataList);
		mGridView.setAdapter(mAdapter);
		selectType(0);
	}

	/**
	 * For example, index 2 sets practiceType to "3" and gives only the third button the red
	 * background; the others turn grey.
	 */
	private void selectType(int index) {
		practiceType = String.valueOf(index + 1);
		for (int i = 0; i < typeViews.length; i++) {
			typeViews[i].setBackgroundResource(i == index ? R.drawable.corner_red : R.drawable.corner_gry);
		}
	}

	@Override
	protected void setListeners() {
		findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				back();
			}
		});
		for (int i = 0; i < typeViews.length; i++) {
			// A final copy is needed because the anonymous listener can capture only final locals.
			final int index = i;
			typeViews[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					selectType(index);
				}
			});
		}
		findViewById(R.id.chooseVenue).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self, HotGoVenueActivity.class);
				// The current city and district go to the venue picker, which returns its choice
				// under result code 2.
				intent.putExtra("CITY", MyService.CITY);
				intent.putExtra("DISTRICK", MyService.DISTRICK);
				startActivityForResult(intent, 2);
			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent;
				// A position equal to the list size is the cell after the last image, the one with
				// no image, and it opens the picker.
				if (position == Constants.mDataList.size()) {
					intent = new Intent(self, ImageBucketChooseActivity.class);
					// The picker receives how many more images may be added: with a limit of 9 and
					// 4 already chosen, it gets 5.
					intent.putExtra("can_add_image_size", Constants.MAX_IMAGE_SIZE - Constants.mDataList.size());
					intent.putExtra("type", "1");
				} else {
					intent = new Intent(self, ImageZoomActivity.class);
					// The cast selects the Serializable overload of putExtra for the list.
					intent.putExtra("image_list", (Serializable) Constants.mDataList);
					intent.putExtra("type", "1");
					intent.putExtra("current_img_position", position);
				}
				startActivityForResult(intent, 1);
			}
		});
		btn_fabu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Text that is blank after trimming counts as empty, so a post of only spaces is
				// refused.
				if (ToolUtils.isEmpty(content.getText().toString().trim())) {
					showToastForShort("请填写约练内容");
				} else {
					send();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2: 场馆选择页；3: 选图（已放进 Constants.mDataList）或看图删图
		if (resultCode == 2 && data != null && data.getBooleanExtra("state", false)) {
			venue = (HotGoVenueBean) data.getSerializableExtra("data");
			venueName.setText(venue.getName());
		}
		// Runs for every result, because the picker and the zoom viewer change Constants.mDataList
		// directly.
		mAdapter.notifyDataSetChanged();
	}

	private void send() {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", content.getText().toString().trim()));
		params.add(new BasicNameValuePair("practiceType", practiceType));
		params.add(new BasicNameValuePair("practicePlace", venue == null ? "" : venue.getName()));
		params.add(new BasicNameValuePair("venueid", venue == null ? "" : venue.getId()));
		// Location values are sent as the MyService fields hold them at the time of sending.
		params.add(new BasicNameValuePair("latitude", MyService.LATITUDE));
		params.add(new BasicNameValuePair("longitude", MyService.LONGITUDE));
		params.add(new BasicNameValuePair("loginid", userId));
		final List<NameValuePair> imgs = new ArrayList<NameValuePair>();
		// Each image becomes its own "image" pair holding its source path; the pairs go to
		// postJsonLoader separately from the text fields.
		for (ImageItem item : Constants.mDataList) {
			imgs.add(new BasicNameValuePair("image", item.sourcePath));
		}
		// Disabled until the response returns, so a second tap cannot send the same post twice;
		// every outcome enables it again.
		btn_fabu.setEnabled(false);
		showLoading("正在发送...");
		new Thread() {
			public void run() {
				// result stays null when the request throws. Parsing null then fails inside the
				// catch, so success stays false and the failure toast appears.
				String result = null;
				try {
					result = JsonLoader.postJsonLoader(Constants.addAboutpracticeInfo, params, null, imgs).getBodyString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy lets the Runnable below capture the result.
				final String body = result;
				runOnUiThread(new Runnable() {
					public void run() {
						closeLoading();
						btn_fabu.setEnabled(true);
						boolean success = false;
						try {
							success = new JSONObject(body).optBoolean("success");
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (success) {
							// Cleared before finishing so the next post starts with no images.
							Constants.mDataList.clear();
							Intent intent = new Intent();
							intent.putExtra("state", true);
							intent.putExtra("type", "1");
							setResult(3, intent);
							finish();
						} else {
							showToastForShort("发布失败");
						}
					}
				});
			}
		}.start();
	}

	private void back() {
		Intent intent = new Intent();
		// Returns result code 3 with state false and no type; the chosen images are not cleared.
		intent.putExtra("state", false);
		setResult(3, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void setMoreAction() {
	}
}
