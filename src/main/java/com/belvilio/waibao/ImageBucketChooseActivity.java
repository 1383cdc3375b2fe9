/*
 * Lists the device's image albums from ImageFetcher and, when one is tapped, marks it selected and
 * opens ImageChooseActivity with that album's images, the remaining slot count and the type flag,
 * using request code 1. The back key and the title arrow both close with result code 3 and state
 * false. When the child returns code 3 with state true, this screen closes too and passes the
 * outcome up: for type "0" the chosen image list goes into the result, and for other types only
 * state and type are sent. initData uses mHelper from setContentView and mListView from
 * initElement, so those two must run before it.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageBucketChooseActivity extends BaseActivity {

	private TextView titleTv;
	private TextView cancelTv;
	private ImageView title_left;
	private ListView mListView;
	private ImageFetcher mHelper;
	private ImageBucketAdapter mAdapter;
	private List<ImageBucket> mDataList = new ArrayList<ImageBucket>();
	/**
	 * How many more images may be picked, read from the "can_add_image_size" extra and defaulting
	 * to Constants.MAX_IMAGE_SIZE; it is passed unchanged to the chooser.
	 */
	private int availableSize;
	/**
	 * Replaced by the "type" extra in setContentView and then by the child's result; "0" selects
	 * the PublishActivity path and any other value the FabuyuelianActivity path.
	 */
	private String type="0";
	@Override
	protected void setContentView() {
		setContentView(R.layout.act_image_bucket_choose);
		mHelper = ImageFetcher.getInstance(getApplicationContext());
		availableSize = getIntent().getIntExtra("can_add_image_size", Constants.MAX_IMAGE_SIZE);
		type = getIntent().getStringExtra("type");
	}

	@Override
	protected void initElement() {
		mListView = (ListView) findViewById(R.id.listview);
		
		titleTv = (TextView) findViewById(R.id.title);
		
		title_left = (ImageView) findViewById(R.id.title_left);
		cancelTv = (TextView) findViewById(R.id.action);
		cancelTv.setVisibility(View.GONE);
		titleTv.setText("相册");
	}

	@Override
	protected void initData() {
		mDataList = mHelper.getImagesBucketList(false);
		mAdapter = new ImageBucketAdapter(this, mDataList);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void setListeners() {
		title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(self, PublishActivity.class);
				intent.putExtra("state", false);
				setResult(3, intent);
				finish();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The selection is marked before the chooser starts so the adapter highlights the
				// album that was opened.
				selectOne(position);
				
				Intent intent = new Intent(ImageBucketChooseActivity.this,
						ImageChooseActivity.class);
				// The album's imageList is cast to Serializable because an intent extra needs a
				// serializable value.
				intent.putExtra("image_list", (Serializable) mDataList.get(
						position).imageList);
				intent.putExtra("buck_name", mDataList.get(position).bucketName);
				intent.putExtra("can_add_image_size", availableSize);
				intent.putExtra("type", type);
				startActivityForResult(intent, 1);
			}
		});
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type.equals("0")) {
					Intent intent = new Intent(
							ImageBucketChooseActivity.this,
							PublishActivity.class);
					startActivity(intent);
				} else {
					finish();
				}

			}
		});

	}

	/**
	 * Clears the flag on every other album so at most one is selected, then redraws the list; with
	 * four albums and pos 2, only index 2 ends up true.
	 */
	private void selectOne(int pos){
		int counter = mDataList.size();
		for (int i=0; i!=counter; ++i){
			if (i==pos){
				mDataList.get(i).selected = true;
			} else {
				mDataList.get(i).selected = false;
			}
		}
		mAdapter.notifyDataSetChanged(); 
	}
	
	

	@Override
	protected void setMoreAction() {

	}

	/**
	 * The back key gives the same cancel result as the title arrow. The method returns false for
	 * every key, including back after finish.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(self, PublishActivity.class);
			intent.putExtra("state", false);
			setResult(3, intent);
			finish();
			break;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 3 is handled; a state of false means the chooser was cancelled, so this
		// screen stays open.
		switch (resultCode) {
		case 3:
			Boolean bl = data.getBooleanExtra("state", false);
			if (bl) {
				type = data.getStringExtra("type");
				// For type "0" the chooser's image_list is copied into this screen's result; the
				// other branch sends no images.
				if(type.equals("0")){
					Intent intent = new Intent(self,
							PublishActivity.class);
					intent.putExtra("state", true);
					intent.putExtra("type", type);
					intent.putExtra("image_list", data.getSerializableExtra("image_list"));
					setResult(3, intent);
					finish();
				}else{
					Intent intent = new Intent(self,
							FabuyuelianActivity.class);
					intent.putExtra("state", true);
					intent.putExtra("type", type);
					setResult(3, intent);
					finish();
				}
				
			}

			break;
		}

	}
	
}
