/*
 * Offers three entry rows, each opening ReturnGoodsAndMoneyActivity with an int "type" extra of 0,
 * 1 or 2, which that screen maps to its three form layouts; the back button closes this screen
 * with a slide transition.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

public class ReturnOrChangeGoodsActivity extends BaseActivity {

	private RelativeLayout returnGoodsAndMoneylayout;
	private RelativeLayout returnMoneylayout;
	private RelativeLayout returnGoodslayout;
	private ImageView common_title_back;

	/**
	 * Shared by the three click handlers and replaced on each click; it only carries the extra to
	 * startActivity.
	 */
	private Intent intent;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.returnorchangegoodsactivity);
	}

	@Override
	protected void initElement() {
		common_title_back = (ImageView) this
				.findViewById(R.id.fan_hui_return_change);
		returnGoodsAndMoneylayout = (RelativeLayout) this
				.findViewById(R.id.returnGoodsAndMoneylayout);
		returnMoneylayout = (RelativeLayout) this
				.findViewById(R.id.returnMoneylayout);
		returnGoodslayout = (RelativeLayout) this
				.findViewById(R.id.returnGoodslayout);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
		common_title_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish() so the closing transition slides in the reverse
				// direction.
				ReturnOrChangeGoodsActivity.this.overridePendingTransition(
						R.anim.in_from_left, R.anim.out_from_right);
			}
		});
		
		returnMoneylayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent = new Intent(self, ReturnGoodsAndMoneyActivity.class);
				// Type 2 makes the target screen call initReturnMoneyView.
				intent.putExtra("type", 2);
				startActivity(intent);
			}
		});
		
		returnGoodslayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent = new Intent(self, ReturnGoodsAndMoneyActivity.class);
				// Type 1 makes the target screen call initReturnGoodsView.
				intent.putExtra("type", 1);
				startActivity(intent);
			}
		});
		
		returnGoodsAndMoneylayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent = new Intent(self, ReturnGoodsAndMoneyActivity.class);
				// Type 0 leads to initReturnGoodsAndMoneyView, the same form the target shows when
				// the extra is missing.
				intent.putExtra("type", 0);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}
}
