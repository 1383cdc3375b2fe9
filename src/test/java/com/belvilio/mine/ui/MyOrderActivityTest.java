/*
 * Drives the My Orders screen under Robolectric with a logged-in rule, checking list rows, the
 * server's order states and the detail and refund screens that rows open. The static helpers open
 * the screen at a tab position, find a tab's list through its fragment tag, render rows through
 * the adapter and join their state labels; other tests in the package reuse them. The first test
 * must run in the order written, because each tap changes a seeded order and later expectations
 * assume the earlier changes.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.fragment.MyOrderLabelAllFragment;
import com.belvilio.mine.fragment.MyOrderLabelRevicedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	/** My Orders as the Mine tab's shortcuts open it. */
	public static MyOrderActivity open(int position) {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyOrderActivity.class);
		// The position extra picks the tab that opens first. setup() takes the activity through
		// create, start and resume before it is returned.
		return Robolectric.buildActivity(MyOrderActivity.class, intent.putExtra("position", position)).setup().get();
	}

	public static ListView list(MyOrderActivity a, Class<?> tab) {
		// Each tab's fragment is looked up by its class name as the tag, so the lookup is retried
		// until that fragment exists.
		waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tab.getName()) != null);
		View v = a.getSupportFragmentManager().findFragmentByTag(tab.getName()).getView();
		return ((PullToRefreshListView) v.findViewById(R.id.myOrderListView)).getRefreshableView();
	}

	/** The row the list shows for an order. */
	public static View row(ListView list, int i) {
		// Order i is taken from adapter position i + 1, so the adapter's first slot is never read
		// as an order. states relies on the same offset.
		return list.getAdapter().getView(i + 1, null, list);
	}

	public static String states(ListView list) {
		StringBuilder s = new StringBuilder();
		// Stopping at count - 1 pairs with the +1 in row. With three orders and a count of 4, i
		// runs from 0 to 2 and reads adapter positions 1 to 3.
		for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
			s.append(i > 0 ? "," : "").append(((TextView) row(list, i).findViewById(R.id.stateType)).getText());
		}
		return s.toString();
	}

	private String state(String ordercode) {
		// Reads orderstate from the server's orders table, so the check covers what the request
		// changed and not only what the screen shows.
		return str(rule.server.findOne("orders", "ordercode", ordercode), "orderstate");
	}

	private static void tapAndConfirm(ListView list, int i) {
		row(list, i).findViewById(R.id.orderOperation).performClick();
		// Relies on the operation tap having just shown a dialog, because the confirm button is
		// taken from the latest dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.select_commit).performClick();
	}

	@Test
	public void cancelConfirmReceiptDeleteAndTabs() {
		MyOrderActivity a = open(0);
		ListView all = list(a, MyOrderLabelAllFragment.class);
		waitUntil(() -> states(all).equals("待付款,待收货,已完成"));
		assertEquals("共计1件商品合计：￥158", ((TextView) row(all, 1).findViewById(R.id.orderInformation)).getText().toString());

		// The pending-payment order is closed, which shows 交易关闭 on screen and code "01" on the
		// server.
		tapAndConfirm(all, 0);
		waitUntil(() -> states(all).equals("交易关闭,待收货,已完成"));
		assertEquals("01", state("202401031003"));
		// Confirming receipt of the second order moves its server state to "02", and its label
		// becomes 已完成.
		tapAndConfirm(all, 1);
		waitUntil(() -> states(all).equals("交易关闭,已完成,已完成"));
		assertEquals("02", state("202401021002"));
		tapAndConfirm(all, 2);
		waitUntil(() -> states(all).equals("交易关闭,已完成,交易关闭"));
		assertEquals("01", state("202401011001"));

		row(all, 1).findViewById(R.id.orderOperationPay).performClick();
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The intent is only peeked here, so it stays queued and receiveResult can take it below
		// with getNextStartedActivity.
		TuiHuanHuoActivity refund = Robolectric.buildActivity(TuiHuanHuoActivity.class, shadowOf(a).peekNextStartedActivity()).setup().get();
		((EditText) refund.findViewById(R.id.remark)).setText("不想要了");
		refund.findViewById(R.id.tijiao).performClick();
		waitUntil(refund::isFinishing);
		// Hands the refund screen's result code back to My Orders as though it had returned, which
		// drives the reload to 返修/退换.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), shadowOf(refund).getResultCode(), null);
		waitUntil(() -> states(all).equals("交易关闭,返修/退换,交易关闭"));

		// The server row is changed directly, with no tap, so the Reviced tab can only show it by
		// fetching after it opens.
		rule.server.findOne("orders", "ordercode", "202401011001").addProperty("orderstate", "06");
		a.findViewById(R.id.myOrderLabelReviced).performClick();
		ListView reviced = list(a, MyOrderLabelRevicedFragment.class);
		waitUntil(() -> states(reviced).equals("待收货"));
	}

	@Test
	public void orderDetailShowsTheOrder() {
		MyOrderActivity a = open(0);
		ListView all = list(a, MyOrderLabelAllFragment.class);
		waitUntil(() -> states(all).equals("待付款,待收货,已完成"));
		// Row 1 is order 202401021002, and its detail is expected to show the same ¥158 as the
		// summary checked in the first test.
		row(all, 1).performClick();
		MyOrderDetailActivity d = Robolectric.buildActivity(MyOrderDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("订单编号：202401021002", text(d, R.id.order_num));
		assertEquals("待收货", text(d, R.id.order_state));
		assertEquals("实付款:¥158(含运费0元)", text(d, R.id.order_pay));
		ListView lines = (ListView) d.findViewById(R.id.order_list);
		assertEquals("运动T恤", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.DianName)).getText().toString());
	}
}
