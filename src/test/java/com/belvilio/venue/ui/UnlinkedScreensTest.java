/*
 * Opens screens that the app's navigation never starts, building each one directly from an intent.
 * start() asks the package manager for the activity and sets the store-name extra. Given a table
 * and id, it also converts that stub-server row into the bean class and passes it as the bean
 * extra. The test then checks list sizes, names, and the total after one quantity increase on the
 * course and item pages.
 */
package com.belvilio.venue.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.main.ui.R;
import com.belvilio.server.StubServer;
import com.belvilio.venue.bean.RadiumCourseBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import static com.belvilio.ServerRule.idle;
import static com.belvilio.ServerRule.open;
import static com.belvilio.ServerRule.text;
import static org.junit.Assert.assertEquals;

/** The screens nothing opens: declared, and they open with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {
	@Rule
	public ServerRule rule = new ServerRule();

	private <T extends Activity> T start(Class<T> screen, String table, String id, Class<? extends Serializable> bean) throws Exception {
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), screen);
		// getActivityInfo throws NameNotFoundException for a screen missing from the manifest,
		// failing the test before anything opens.
		RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
		Intent intent = new Intent().setComponent(name).putExtra("newCityStore", "西湖健身中心");
		if (table != null) {
			// The row is converted with the stub server's Gson, so the extra is an object of the
			// given bean class rather than raw JSON.
			intent.putExtra("bean", StubServer.GSON.fromJson(rule.server.findOne(table, "id", id), bean));
		}
		return open(intent);
	}

	@Test
	public void shoppingHistoryCourseAndItemPages() throws Exception {
		ShoppingHistoryActivity history = start(ShoppingHistoryActivity.class, null, null, null);
		assertEquals(6, ((ListView) history.findViewById(R.id.listview_history)).getCount());
		history.findViewById(R.id.not_use).performClick();
		// Switching tabs posts work to the main looper, and idle() runs it before the second list
		// is counted.
		idle();
		assertEquals(6, ((ListView) history.findViewById(R.id.listview_no_use)).getCount());

		CourseDetailActivity course = start(CourseDetailActivity.class, "venuecourses", "401", RadiumCourseBean.class);
		assertEquals("燃脂操课 西湖健身中心", text(course, R.id.radium_pay_card_name) + " " + text(course, R.id.radium_name));
		course.findViewById(R.id.add_two).performClick();
		assertEquals("￥160.0", text(course, R.id.radium_pay_total_money));

		RadiumDetailOtherActivity item = start(RadiumDetailOtherActivity.class, "goods", "5", EquipmentBean.class);
		assertEquals("哑铃", text(item, R.id.radium_pay_card_name));
		item.findViewById(R.id.add_two).performClick();
		// The item page shows its total with no currency sign, unlike the course page.
		assertEquals("178.0", text(item, R.id.radium_pay_total_money));
	}
}
