/*
 * Lets the user pick gallery images from the folder holding the most images, while MyAdapter keeps
 * the selection in a static list. initElement seeds that list with earlier picks and sets the cap
 * from the number of photos already taken. initData groups MediaStore rows by parent folder.
 * clickItem undoes a pick that goes past the cap, and confirm copies the selection into the
 * result.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.CallBack;
import com.belvilio.venue.adapter.MyAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册选图：显示图片最多的文件夹。extra "num" 为已拍照片数，"leave" 为之前从相册选的图片，
 * 拍照和相册合计最多6张；确定后以 RESULT_OK 返回 "image"(全部所选图片的完整路径)
 */
public class ImageSelectActivity extends BaseActivity implements CallBack {
	private static final int MAX_IMAGE = 6;
	private int mMax;
	private MyAdapter mAdapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.image_select);
	}

	@Override
	protected void initElement() {
		// Example: with num 2, mMax is 4; the earlier picks in "leave" count toward it because
		// they seed the same list.
		mMax = MAX_IMAGE - getIntent().getIntExtra("num", 0);
		ArrayList<String> leave = getIntent().getStringArrayListExtra("leave");
		// A copy is seeded, so removals made here do not change the caller's extra list.
		MyAdapter.setmSelectedImage(leave == null ? new ArrayList<String>() : new ArrayList<String>(leave));
	}

	@Override
	protected void initData() {
		Map<String, List<String>> dirs = new HashMap<String, List<String>>();
		String best = null;
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		while (cursor != null && cursor.moveToNext()) {
			File file = new File(cursor.getString(0));
			List<String> names = dirs.get(file.getParent());
			if (names == null) {
				names = new ArrayList<String>();
				dirs.put(file.getParent(), names);
			}
			names.add(file.getName());
			// best is updated as counts grow, so after the loop it names the largest folder; on a
			// tie, the folder that reached the count first wins.
			if (best == null || names.size() > dirs.get(best).size()) {
				best = file.getParent();
			}
		}
		// The query may return null, so the cursor is closed only when present.
		if (cursor != null) {
			cursor.close();
		}
		((TextView) findViewById(R.id.id_choose_dir)).setText(best == null ? "没有图片" : new File(best).getName());
		mAdapter = new MyAdapter(this, best == null ? new ArrayList<String>() : dirs.get(best),
				R.layout.image_select_item, best, this);
		((GridView) findViewById(R.id.id_gridView)).setAdapter(mAdapter);
	}

	@Override
	protected void setListeners() {
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// A copy is returned, so the result does not share the adapter's static list.
				data.putStringArrayListExtra("image", new ArrayList<String>(MyAdapter.getmSelectedImage()));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving here sets no result, so the caller gets RESULT_CANCELED and no "image"
				// extra.
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void click(View v) {
	}

	/** 选中一张后超过上限就撤销这次选择 */
	@Override
	public void clickItem(View v, int selected) {
		List<String> chosen = MyAdapter.getmSelectedImage();
		// Example: with mMax 4, a fifth pick makes the size 5, which is over 4, so the last entry
		// is dropped and the grid redrawn; unselecting (selected other than 1) is never undone.
		if (selected == 1 && chosen.size() > mMax) {
			chosen.remove(chosen.size() - 1);
			mAdapter.notifyDataSetChanged();
			showToastForShort("最多只能选择" + MAX_IMAGE + "张图片");
		}
	}
}
