/*
 * Hosts the video list fragment under a title bar whose back control closes the screen.
 */
package com.belvilio.waibao;

import android.view.View;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

/**
 * 视频专区：标题栏 + ZhiBoFragment（视频列表）
 */
public class ZhiBoActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.zhiboactivity);
	}

	@Override
	protected void initElement() {
	}

	@Override
	protected void initData() {
		// A fragment the system restores when it recreates the activity is already in the
		// container, so a second copy is added only when the container is empty.
		if (getSupportFragmentManager().findFragmentById(R.id.zhibo_content) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.zhibo_content, new ZhiBoFragment()).commit();
		}
	}

	@Override
	protected void setListeners() {
		findViewById(R.id.fan_hui_my_order).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}
}
