/*
 * Collects a delivery address from text fields plus a region picked from a string array, checks
 * it, and posts it through AddMineShouHuoAsyncTask. The no-argument save supplies the flag and
 * result code for a new address. The three-argument save adds an id pair when one is given, and it
 * and the fields are protected for subclasses. On success the given result code is set and the
 * activity finishes; on a server refusal the message is toasted and the form stays open.
 */
package com.belvilio.mine.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.R;
import com.belvilio.mine.thread.AddMineShouHuoAsyncTask;

import java.util.ArrayList;

/**
 * 添加收货地址。"isFirst" 为 true（还没有地址）时新地址设为默认。保存成功返回 50。
 */
public class MineAddShouHuoDiZhiActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Protected so that subclasses can fill in or read the same form.
	 */
	protected TextView title, area;
	protected EditText name, phone, postcode, address;

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_add_shou_huo_address);
	}

	@Override
	protected void initElement() {
		title = (TextView) findViewById(R.id.textView_title_add_address);
		name = (EditText) findViewById(R.id.edittext_edit_men_add);
		phone = (EditText) findViewById(R.id.edittext_edit_phone_add);
		postcode = (EditText) findViewById(R.id.edittext_edit_postcode_add);
		area = (TextView) findViewById(R.id.text_area);
		address = (EditText) findViewById(R.id.edittext_edit_address_add);
		area.setOnClickListener(this);
		findViewById(R.id.textView_back_add_address).setOnClickListener(this);
		findViewById(R.id.textview_add_shou_huo_address).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_back_add_address:
			finish();
			break;
		case R.id.text_area:
			// Each item must be "province city district" with single spaces between the parts,
			// because save splits the chosen text on spaces.
			final String[] areas = getResources().getStringArray(R.array.shouhuo_areas);
			new AlertDialog.Builder(this).setItems(areas, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					area.setText(areas[which]);
				}
			}).show();
			break;
		case R.id.textview_add_shou_huo_address:
			save();
			break;
		}
	}

	protected void save() {
		// isFirst true gives flag "1" (default); a false or missing extra gives "0".
		save(null, getIntent().getBooleanExtra("isFirst", false) ? "1" : "0", 50);
	}

	/** 提交到 hscoustromer/addressedit（id 为 null 时新增），成功后返回 result 并关闭。 */
	protected void save(String id, String flag, final int result) {
		// An area text with fewer than three space-separated parts fails validation; any parts
		// beyond the third are ignored.
		String[] pca = area.getText().toString().split(" ");
		// Name, phone and detail address must be non-blank after trimming; the postcode is
		// optional.
		if (name.getText().toString().trim().length() == 0 || phone.getText().toString().trim().length() == 0
				|| address.getText().toString().trim().length() == 0 || pca.length < 3) {
			showToastForShort("请填写完整的收货信息");
			return;
		}
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		if (id != null) {
			pairs.add(new HttpPair("id", id));
		}
		pairs.add(new HttpPair("customerid", userId));
		pairs.add(new HttpPair("name", name.getText().toString().trim()));
		pairs.add(new HttpPair("phone", phone.getText().toString().trim()));
		pairs.add(new HttpPair("postcode", postcode.getText().toString().trim()));
		pairs.add(new HttpPair("province", pca[0]));
		pairs.add(new HttpPair("city", pca[1]));
		// The district is sent under the key "area".
		pairs.add(new HttpPair("area", pca[2]));
		pairs.add(new HttpPair("detailsadd0", address.getText().toString().trim()));
		pairs.add(new HttpPair("flag", flag));
		new AddMineShouHuoAsyncTask(self, new TaskListener<MessageDataBean>() {
			@Override
			public void onStart() {
				showLoading("正在提交");
			}

			@Override
			public void onStop(boolean isNoNet) {
				// A stopped request only closes the loading view; no message is shown, and the
				// form stays open for another try.
				closeLoading();
			}

			@Override
			public void onFinish(MessageDataBean r) throws Exception {
				closeLoading();
				if (r.getSuccess()) {
					// result is final so the callback can read it.
					setResult(result);
					finish();
				} else {
					showToastForShort(r.getMsg());
				}
			}
		}, pairs).execute();
	}
}
