/*
 * Callback that receives a numeric status and an error message.
 */
package com.belvilio.waibao;

public interface HttpResponseListener {
	public void onStatus(int status, String errorMessage);
}
