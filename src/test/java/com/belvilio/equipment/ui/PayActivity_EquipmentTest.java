/*
 * Tests the pay screen opened from an unpaid order in the order list. The static PayGateway.PAID
 * flag sets whether the payment succeeds, and the server's order row is checked for each outcome.
 * The rule doesn't log in, so the test logs in itself before opening the orders screen.
 */
package com.belvilio.equipment.ui;

import android.content.Intent;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;
import com.belvilio.mine.fragment.MyOrderLabelPayFragment;
import com.belvilio.mine.ui.MyOrderActivity;
import com.belvilio.mine.ui.MyOrderActivityTest;
import com.belvilio.mine.ui.ShoppingCartConfirmActivity;
import com.paygateway.PayGateway;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivity_EquipmentTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * PAID is static and outlives the test, so it is reset after each test to keep a later test
	 * from starting paid.
	 */
	@After
	public void unpaid() {
		PayGateway.PAID = false;
	}

	@Test
	public void unpaidStaysUnpaidAndPaidMovesOn() {
		ServerRule.loginAsSeededUser();
		MyOrderActivity orders = MyOrderActivityTest.open(1);
		ListView list = MyOrderActivityTest.list(orders, MyOrderLabelPayFragment.class);
		// The test waits until the only listed state is 待付款 before pressing pay on the first row.
		waitUntil(() -> MyOrderActivityTest.states(list).equals("待付款"));
		MyOrderActivityTest.row(list, 0).findViewById(R.id.orderOperationPay).performClick();
		Intent intent = shadowOf(orders).getNextStartedActivity();
		PayActivity_Equipment pay = Robolectric.buildActivity(PayActivity_Equipment.class, intent).setup().get();
		// The pay screen shows that order's amount, ¥59.0.
		assertEquals("¥59.0", ServerRule.text(pay, R.id.textView_payMoney));

		pay.findViewById(R.id.button_pay_equipment).performClick();
		// With PAID false the user is told the payment is incomplete, order 202401031003 stays
		// "00", and no screen is started.
		assertEquals("支付未完成，订单仍为待付款", ShadowToast.getTextOfLatestToast());
		assertEquals("00", str(rule.server.findOne("orders", "ordercode", "202401031003"), "orderstate"));
		assertNull(shadowOf(pay).getNextStartedActivity());

		PayGateway.PAID = true;
		pay.findViewById(R.id.button_pay_equipment).performClick();
		// With PAID true the screen finishes once the order is "05", returns RESULT_COMFIRM and
		// opens MyOrderActivity.
		waitUntil(pay::isFinishing);
		assertEquals("05", str(rule.server.findOne("orders", "ordercode", "202401031003"), "orderstate"));
		assertEquals(ShoppingCartConfirmActivity.RESULT_COMFIRM, shadowOf(pay).getResultCode());
		assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}
}
