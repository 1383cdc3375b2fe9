/*
 * Covers refunding a finished order from My Orders and filling the after-sale form, whose choices
 * come from a wheel in a popup. The refund test reuses MyOrderActivityTest's helpers to open tab 3
 * and drive TuiHuanHuoActivity, then reads the order's state and remark back from the server. The
 * form test goes from ReturnOrChangeGoodsActivity into ReturnGoodsAndMoneyActivity and checks, in
 * order, the toast each missing field produces. pick drags the open popup's wheel by a number of
 * rows, then confirms the choice.
 */
package com.belvilio.mine.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvilio.ServerRule;
import com.belvilio.common.view.WheelView.WheelView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.fragment.MyOrderLabeleValuatedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.text;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Refund of a finished order (TuiHuanHuoActivity) and the after-sale form with its wheel. */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrChangeGoodsActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	@Test
	public void refundAFinishedOrderFromMyOrders() {
		// Position 3 opens the tab whose list is expected to hold only the finished order
		// 202401011001.
		MyOrderActivity orders = MyOrderActivityTest.open(3);
		android.widget.ListView list = MyOrderActivityTest.list(orders, MyOrderLabeleValuatedFragment.class);
		waitUntil(() -> MyOrderActivityTest.states(list).equals("已完成"));
		MyOrderActivityTest.row(list, 0).findViewById(R.id.orderOperationPay).performClick();
		// Pending main-looper work is run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		android.content.Intent started = shadowOf(orders).peekNextStartedActivity();
		TuiHuanHuoActivity refund = Robolectric.buildActivity(TuiHuanHuoActivity.class, started).setup().get();
		// The first submit has an empty remark and is refused with a toast, without finishing.
		refund.findViewById(R.id.tijiao).performClick();
		assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
		((EditText) refund.findViewById(R.id.remark)).setText("尺码不合适");
		refund.findViewById(R.id.tijiao).performClick();
		waitUntil(refund::isFinishing);
		// The state "04" and the remark are read from the same server row and joined with a space,
		// so one assertion checks both.
		assertEquals("04 尺码不合适", str(rule.server.findOne("orders", "ordercode", "202401011001"), "orderstate") + " "
				+ str(rule.server.findOne("orders", "ordercode", "202401011001"), "refundremark"));
		shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivity(), shadowOf(refund).getResultCode(), null);
		// With its only order refunded, the tab is expected to hide its list rather than show an
		// empty one.
		waitUntil(() -> list.getVisibility() == View.GONE);
	}

	@Test
	public void afterSaleFormTakesItsChoicesFromTheWheel() {
		ReturnOrChangeGoodsActivity entry = Robolectric.buildActivity(ReturnOrChangeGoodsActivity.class).setup().get();
		entry.findViewById(R.id.returnMoneylayout).performClick();
		ReturnGoodsAndMoneyActivity form = Robolectric.buildActivity(ReturnGoodsAndMoneyActivity.class,
				shadowOf(entry).getNextStartedActivity()).setup().get();
		assertEquals("仅退款", text(form, R.id.onlyReturnGoods));
		// The goods state is the first missing field the form reports.
		form.findViewById(R.id.submitApplication).performClick();
		assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.goodsStateLayout).performClick();
		// Two rows down on the goods-state wheel gives 已收到货.
		pick(2);
		assertEquals("已收到货", text(form, R.id.chooseGoodsState));
		form.findViewById(R.id.changeGoodsReasonLayout).performClick();
		pick(1);
		assertEquals("与实物不符", text(form, R.id.chooseChangeGoodsReason));
		form.findViewById(R.id.submitApplication).performClick();
		// With goods state and reason chosen, the next missing field is the refund amount.
		assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.askForServiceLayout).performClick();
		pick(1);
		assertEquals("仅退货", text(form, R.id.onlyReturnGoods));
		// Switching the service to 仅退货 hides the reason row.
		assertEquals(View.GONE, form.findViewById(R.id.changeGoodsReasonLayout).getVisibility());
	}

	/** Drags the open popup's wheel up by that many rows, slowly, and taps 完成. */
	private static void pick(int rows) {
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		WheelView wheel = (WheelView) popup.findViewById(R.id.wheelView);
		// One row is taken as a fifth of the wheel's height by integer division, at least 1, and
		// the drag starts that many rows below centre. For a height of 250, row is 50, and pick(2)
		// starts at y 225 and ends at 125.
		float row = Math.max(1, wheel.getHeight() / 5), y = wheel.getHeight() / 2f + rows * row;
		long t = SystemClock.uptimeMillis();
		// Each event is timestamped a second after the one before, which keeps the gesture's speed
		// low.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, y - rows * row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, y - rows * row, 0));
		// The wheel is given 400 ms of main-looper time to settle before 完成 reads its choice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		popup.findViewById(R.id.wheelFinish).performClick();
	}
}
