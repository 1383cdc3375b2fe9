/*
 * Sends a POST built from HttpPair parameters over HttpURLConnection and parses the reply with
 * Gson into the caller's Type. The whole body is built in a byte buffer first: multipart/form-data
 * when any pair is a JPG, URL-encoded form text otherwise. The shared instance carries only the
 * Gson object.
 */
package com.belvilio.common.http.utils;

import android.content.Context;

import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.HttpType;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

/**
 * POST请求：普通参数按表单(UTF-8)提交，含文件参数时按multipart/form-data提交；返回内容用Gson解析。
 * 任何错误（网络、非2xx、解析失败）都返回null。
 */
public class HttpHelper {
	private static HttpHelper instance;
	private final Gson gson = new Gson();

	public static HttpHelper getInstance(Context context) {
		if (instance == null) {
			instance = new HttpHelper();
		}
		return instance;
	}

	/**
	 * Returns the parsed object, or null on an exception or a non-2xx status; a null pairs list
	 * sends an empty form body.
	 */
	public <T> T post(String url, List<HttpPair> pairs, Type type, Object unused) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Because the body is buffered, each JPG is read fully into memory before any byte is
			// sent.
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (hasFile(pairs)) {
				String boundary = "----HoSa" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				for (HttpPair pair : pairs) {
					write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName() + "\"");
					if (pair.getType() == HttpType.JPG) {
						File file = new File(pair.getValue());
						// The filename sent is the last path segment; for example, /sdcard/a/b.jpg
						// gives b.jpg.
						write(body, "; filename=\"" + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n");
						body.write(Files.readAllBytes(file.toPath()));
					} else {
						write(body, "\r\n\r\n" + value(pair));
					}
					write(body, "\r\n");
				}
				write(body, "--" + boundary + "--\r\n");
			} else {
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				for (int i = 0; pairs != null && i < pairs.size(); i++) {
					// For example, pairs (a, "x y") and (b, null) give a=x+y&b=.
					write(body, (i > 0 ? "&" : "") + URLEncoder.encode(pairs.get(i).getName(), "UTF-8") + "="
							+ URLEncoder.encode(value(pairs.get(i)), "UTF-8"));
				}
			}
			OutputStream out = conn.getOutputStream();
			body.writeTo(out);
			out.close();
			// Integer division keeps only the hundreds digit: 204 passes, while 302 or 404 return
			// null.
			if (conn.getResponseCode() / 100 != 2) {
				return null;
			}
			return gson.fromJson(new String(conn.getInputStream().readAllBytes(), "UTF-8"), type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				// This runs on every path, including the early returns.
				conn.disconnect();
			}
		}
	}

	private static boolean hasFile(List<HttpPair> pairs) {
		for (int i = 0; pairs != null && i < pairs.size(); i++) {
			if (pairs.get(i).getType() == HttpType.JPG) {
				return true;
			}
		}
		return false;
	}

	private static String value(HttpPair pair) {
		// A null value is sent as an empty string in both encodings.
		return pair.getValue() == null ? "" : pair.getValue();
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}
}
