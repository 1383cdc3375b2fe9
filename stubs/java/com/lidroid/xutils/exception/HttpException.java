// Stand-in for xUtils 2's HttpException (the library is not served): the failure HttpUtils
// hands to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
