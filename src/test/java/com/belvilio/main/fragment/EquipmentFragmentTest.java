/*
 * Drives the goods list fragment inside a minimal host activity, with the rule's server and a
 * logged-in session. The setup waits until four category buttons and the first page of goods have
 * loaded. The tests then click categories, search and clear, pull to refresh, load more at the
 * end, and open a row. Every step is checked through names(), which reads product names from the
 * list adapter, so list contents are the only probe the tests share.
 */
package com.belvilio.main.fragment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.ui.Activity_Goods_Details;
import com.belvilio.main.ui.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;


import static com.belvilio.ServerRule.drag;
import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods list, hosted in a plain activity until the tab host joins it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentFragmentTest {
	/**
	 * Built with loggedIn(), so each test starts with the rule's logged-in state already in place.
	 */
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();
	private Host host;
	private ListView list;
	private LinearLayout types;

	/** EquipmentFragment takes its activity as a BaseActivity. */
	public static class Host extends BaseActivity {
		/**
		 * Creates a frame with id 1 and adds the fragment into it, so the fragment's activity is a
		 * BaseActivity. The other hooks are left empty.
		 */
		protected void setContentView() {
			FrameLayout f = new FrameLayout(this);
			f.setId(1);
			setContentView(f);
			getSupportFragmentManager().beginTransaction().add(1, new EquipmentFragment()).commit();
		}

		protected void initElement() {
		}

		protected void initData() {
		}

		protected void setListeners() {
		}

		protected void setMoreAction() {
		}
	}

	@Before
	public void open() {
		// a finger on the screen: touch mode, so the list selects no row
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// setup() drives the activity through create, start and resume, so the fragment's first
		// requests begin here.
		host = Robolectric.buildActivity(Host.class).setup().get();
		list = ((PullToRefreshListView) host.findViewById(R.id.equipment_fragment_list)).getRefreshableView();
		types = (LinearLayout) host.findViewById(R.id.equipment_horizontalscrollview_linearlayout);
		// Waits for both the category row and the complete first page of ten names. Without this
		// wait, the tests would click before the buttons or rows exist.
		waitUntil(() -> types.getChildCount() == 4 && names().equals("篮球,足球,羽毛球拍,乒乓球,哑铃,瑜伽垫,跳绳,弹力带,运动T恤,跑步鞋"));
	}

	private String names() {
		StringBuilder s = new StringBuilder();
		// The loop starts at position 2, so the first two list positions never count as goods. A
		// comma goes before every name after the first, and an empty list gives "".
		for (int i = 2; i < list.getCount(); i++) {
			s.append(i > 2 ? "," : "").append(((EquipmentBean) list.getItemAtPosition(i)).getPruductname());
		}
		return s.toString();
	}

	@Test
	public void typesSearchRefreshMoreAndOpenDetails() {
		// The third category button (index 2) narrows the list to four goods.
		types.getChildAt(2).performClick();
		waitUntil(() -> names().equals("哑铃,瑜伽垫,跳绳,弹力带"));
		((EditText) host.findViewById(R.id.equipment_sou_suo)).setText("跳");
		host.findViewById(R.id.sousuo).performClick();
		waitUntil(() -> names().equals("跳绳"));
		host.findViewById(R.id.fastDelete).performClick();
		waitUntil(() -> names().equals("哑铃,瑜伽垫,跳绳,弹力带"));

		types.getChildAt(0).performClick();
		waitUntil(() -> names().startsWith("篮球,足球"));
		// The first goods row is deleted on the server, then a downward drag from y 50 to y 600
		// pulls to refresh. The page still holds ten names: the deleted one is gone and the next
		// one on the server fills the end.
		rule.server.table("goods").remove(0);
		drag(host.findViewById(R.id.equipment_fragment_list), 50, 600);
		waitUntil(() -> names().equals("足球,羽毛球拍,乒乓球,哑铃,瑜伽垫,跳绳,弹力带,运动T恤,跑步鞋,运动短裤"));
		// Selecting the last row and dragging upward from y 400 to y 200 asks for the next page,
		// which is appended after the current rows.
		list.setSelection(list.getCount() - 1);
		drag(host.findViewById(R.id.equipment_fragment_list), 400, 200);
		waitUntil(() -> names().endsWith("运动短裤,护膝"));

		// Position 3 is the second goods row, because positions 0 and 1 are skipped. After the
		// deletion above that row is 羽毛球拍, so the details intent must carry it.
		list.performItemClick(list.getChildAt(0), 3, 3);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(Activity_Goods_Details.class.getName(), next.getComponent().getClassName());
		assertEquals("羽毛球拍", ((EquipmentBean) next.getSerializableExtra("data")).getPruductname());
	}

	@Test
	public void emptySearchOnlyAsksForAName() {
		((EditText) host.findViewById(R.id.equipment_sou_suo)).setText("  ");
		host.findViewById(R.id.sousuo).performClick();
		assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
	}
}
