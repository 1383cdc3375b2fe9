/*
 * Plays one video in a VideoView with a standard MediaController and shows the "title" extra as
 * the header. Playback starts right away in onCreate, and the back view finishes the activity.
 */
package com.belvilio.find.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.belvilio.main.ui.R;

/**
 * 播放一个视频：extras "title"（标题）、"url"（视频地址）
 */
public class VideoPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		((TextView) findViewById(R.id.title123)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.fan_hui_my_order).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		VideoView vv = (VideoView) findViewById(R.id.vv1);
		vv.setMediaController(new MediaController(this));
		// The "url" extra is required, because Uri.parse throws NullPointerException on a null
		// string.
		vv.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		vv.start();
	}
}
