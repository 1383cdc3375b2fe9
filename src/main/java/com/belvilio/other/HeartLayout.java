package com.belvilio.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvilio.main.ui.R;

import java.util.Random;

/**
 * 点赞的飘心：每次 addHeart(color) 在底部中间放一颗该颜色的心，沿一条随机弯曲的三次贝塞尔曲线
 * 飘到顶部并逐渐消失，结束后移除。
 */
public class HeartLayout extends RelativeLayout {

	private final Random mRandom = new Random();

	public HeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeart(int color) {
		final ImageView heart = new ImageView(getContext());
		heart.setImageResource(R.drawable.heart);
		heart.setColorFilter(color);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(CENTER_HORIZONTAL);
		addView(heart, lp);

		// 起点 (0,0) 为底部中间，终点在顶部、横向随机；两个控制点横向偏移由弯曲系数决定
		final int w = getWidth(), h = getHeight();
		int bend = Math.max(w / getResources().getInteger(R.integer.heart_anim_bezier_factor), 1);
		final float x1 = mRandom.nextInt(2 * bend) - bend, x2 = mRandom.nextInt(2 * bend) - bend;
		final float x3 = w > 2 ? mRandom.nextInt(w / 2) - w / 4 : 0;
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(getResources().getInteger(R.integer.anim_duration));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float t = (Float) animation.getAnimatedValue(), u = 1 - t;
				heart.setTranslationX(3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
				heart.setTranslationY(-t * h);
				heart.setAlpha(u);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				removeView(heart);
			}
		});
		animator.start();
	}
}
