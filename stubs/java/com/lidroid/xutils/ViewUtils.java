// Stand-in for xUtils 2's ViewUtils (the library is not served): fills @ViewInject fields with
// findViewById and binds @OnClick methods as click listeners, by reflection.
package com.lidroid.xutils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ViewUtils {

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(final Object handler, View root) {
		try {
			for (Field f : handler.getClass().getDeclaredFields()) {
				ViewInject vi = f.getAnnotation(ViewInject.class);
				if (vi == null) continue;
				f.setAccessible(true);
				f.set(handler, root.findViewById(vi.value()));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		// Only @OnClick is bound here; xUtils also binds its other event annotations, such as
		// @OnLongClick and @OnItemClick.
		for (final Method m : handler.getClass().getDeclaredMethods()) {
			OnClick oc = m.getAnnotation(OnClick.class);
			if (oc == null) continue;
			m.setAccessible(true);
			View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						m.invoke(handler, v);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			};
			for (int id : oc.value()) {
				View v = root.findViewById(id);
				if (v != null) v.setOnClickListener(l);
			}
		}
	}
}
