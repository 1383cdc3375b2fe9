// Stand-in for xUtils 2's HttpUtils (the library is not served): does the request over
// HttpURLConnection on a worker thread (form-encoded body, multipart when a File is sent) and
// calls the RequestCallBack on the main thread. The JVM proxy properties apply to it.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class HttpUtils {
	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, new RequestParams(), callBack);
	}

	/**
	 * Unlike xUtils, which returns an HttpHandler that can cancel the request, this stub returns
	 * nothing and never calls onLoading with progress.
	 */
	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		});
		new Thread() {
			public void run() {
				Runnable done;
				try {
					final String reply = request(method, url, params);
					done = new Runnable() {
						@SuppressWarnings("unchecked")
						public void run() {
							callBack.onSuccess((ResponseInfo<T>) new ResponseInfo<String>(reply));
						}
					};
				} catch (final Exception e) {
					done = new Runnable() {
						public void run() {
							callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
						}
					};
				}
				main.post(done);
			}
		}.start();
	}

	private static String request(HttpMethod method, String url, RequestParams params) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method.name());
		conn.setDoOutput(true);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		boolean multipart = false;
		for (Object v : params.values) multipart |= v instanceof File;
		if (multipart) {
			String boundary = "----xutils" + System.currentTimeMillis();
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			for (int i = 0; i < params.names.size(); i++) {
				Object v = params.values.get(i);
				String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + params.names.get(i) + "\"";
				if (v instanceof File) {
					head += "; filename=\"" + ((File) v).getName() + "\"\r\nContent-Type: application/octet-stream";
				}
				body.write((head + "\r\n\r\n").getBytes("UTF-8"));
				if (v instanceof File) {
					InputStream in = new FileInputStream((File) v);
					copy(in, body);
					in.close();
				} else if (v != null) {
					body.write(v.toString().getBytes("UTF-8"));
				}
				body.write("\r\n".getBytes("UTF-8"));
			}
			body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} else {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < params.names.size(); i++) {
				if (i > 0) sb.append('&');
				sb.append(URLEncoder.encode(params.names.get(i), "UTF-8"));
				Object v = params.values.get(i);
				if (v != null) sb.append('=').append(URLEncoder.encode(v.toString(), "UTF-8"));
			}
			body.write(sb.toString().getBytes("UTF-8"));
		}
		OutputStream out = conn.getOutputStream();
		body.writeTo(out);
		out.close();
		int code = conn.getResponseCode();
		// Any status of 300 or more goes to onFailure, with the code and reason text only in the
		// message.
		if (code >= 300) throw new Exception(code + " " + conn.getResponseMessage());
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		InputStream in = conn.getInputStream();
		copy(in, reply);
		in.close();
		conn.disconnect();
		return reply.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
	}
}
