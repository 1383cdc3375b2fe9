// Stand-in for xUtils 2's HttpRequest (the library is not served): only its nested HttpMethod
// enum is used, with POST.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
