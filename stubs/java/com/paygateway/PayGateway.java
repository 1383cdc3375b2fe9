/*
 * Stands in for the payment providers the pay screen offers (Alipay, WeChat Pay, 99Bill), whose
 * SDKs and merchant accounts can't be had. It takes no money: every payment answers "not paid",
 * unless test code has set PAID. Nothing in the app (no setting, extra, preference or build switch)
 * sets it.
 */
package com.paygateway;

public class PayGateway {
	/** Set only by tests, to act as a provider that reports the payment done. */
	public static boolean PAID = false;

	/** Asks the provider to pay the amount for the orders; true when it reports them paid. */
	public static boolean pay(String method, String orderCodes, String amount) {
		return PAID;
	}
}
