/*
 * Shows the points screen from its layout, with one back icon that closes it using a slide
 * transition.
 */
package com.belvilio.mine.ui;

import android.view.View;
import android.widget.ImageView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 个人中心积分Activity
 */
public class MineIntergralActivity extends BaseActivity implements
		View.OnClickListener {

	// 获取返回按钮
	@ViewInject(R.id.textView_back_jifen_mine)
	private ImageView mImageView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_intergral);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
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

	/**
	 * Only the back icon is bound, so every call finishes the activity without checking the view.
	 */
	@OnClick({ R.id.textView_back_jifen_mine})
	public void onClick(View v) {
		// 返回
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}
}
