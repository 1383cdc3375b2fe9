/*
 * Builds Apache HttpClients that share one thread-safe connection manager setup, with timeouts,
 * buffer size, schemes and an optional proxy. A static factory creates the HttpParams and
 * SchemeRegistry and fills them with defaults. The chained setters can then override values on the
 * same instance. buildHttpClient wraps the params and registry in a ThreadSafeClientConnManager
 * and a DefaultHttpClient.
 */
package com.belvilio.waibao;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@TargetApi(8)
public class OptimizedHttpClientBuilder {

	public static final int HTTP_PORT = 80;
	public static final int HTTPS_PORT = 443;
	public static final int HTTP_PARAMS_CONNECTION_TIMEOUT = 60000;
	public static final int HTTP_PARAMS_SOKET_BUFFER_SIZE = 8192;

	private HttpParams httpParams;
	private SchemeRegistry schemeRegistry;

	private OptimizedHttpClientBuilder() {
	}

	/**
	 * Both newInstance overloads go through here, so every builder starts from the same defaults
	 * before any setter runs.
	 */
	private static OptimizedHttpClientBuilder init(Context context) {
		OptimizedHttpClientBuilder instance = new OptimizedHttpClientBuilder();
		instance.httpParams = new BasicHttpParams();
		instance.schemeRegistry = new SchemeRegistry();
		// The connect timeout and the socket read timeout both reuse the 60000 ms constant, so
		// each may wait up to one minute.
		instance.httpConnectionTimeout(HTTP_PARAMS_CONNECTION_TIMEOUT);
		instance.httpSocketOperationTimeout(HTTP_PARAMS_CONNECTION_TIMEOUT);
		instance.httpSocketBufferSize(HTTP_PARAMS_SOKET_BUFFER_SIZE);
		instance.httpPort(HTTP_PORT);
		// With both schemes registered, a client built straight from newInstance reaches http on
		// port 80 and https on port 443. A later httpPort or httpsPort call registers a scheme
		// under the same name again, replacing the earlier port.
		instance.httpsPort(HTTPS_PORT, context);
		// 代理取自JVM的http.proxyHost/http.proxyPort（设置了的话）
		if (System.getProperty("http.proxyHost") != null) {
			// Integer.getInteger falls back to 80 when http.proxyPort is unset or not a number. A
			// proxy host given without a port is still routed, to port 80.
			instance.httpParam(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80)));
		}
		return instance;
	}

	public static OptimizedHttpClientBuilder newInstance() {
		return init(null);
	}

	public static OptimizedHttpClientBuilder newInstance(Context context) {
		return init(context);
	}

	public OptimizedHttpClientBuilder httpParam(String key, Object value) {
		httpParams.setParameter(key, value);
		return this;
	}

	public OptimizedHttpClientBuilder httpConnectionTimeout(
			int connectionTimeoutInMs) {
		HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeoutInMs);
		return this;
	}

	public OptimizedHttpClientBuilder httpSocketOperationTimeout(
			int soTimeoutInMs) {
		HttpConnectionParams.setSoTimeout(httpParams, soTimeoutInMs);
		return this;
	}

	public OptimizedHttpClientBuilder httpSocketBufferSize(int bufSize) {
		HttpConnectionParams.setSocketBufferSize(httpParams, bufSize);
		return this;
	}

	public OptimizedHttpClientBuilder httpPort(int port) {
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), port));
		return this;
	}

	public OptimizedHttpClientBuilder httpsPort(int port, Context context) {
		// The SSL factory's handshake timeout also reuses the 60000 ms constant. The session cache
		// is added only when a context was supplied; newInstance() and httpsPort(int) pass none.
		SocketFactory sslSocketFactory = SSLCertificateSocketFactory
				.getHttpSocketFactory(HTTP_PARAMS_CONNECTION_TIMEOUT,
						context == null ? null : new SSLSessionCache(context));// 有 context 时为工厂加上 SSL 会话缓存
		Scheme sch = new Scheme("https", sslSocketFactory, port);
		schemeRegistry.register(sch);
		return this;
	}

	public OptimizedHttpClientBuilder httpsPort(int port) {
		return httpsPort(port, null);
	}

	/**
	 * Each call makes a new connection manager and client over the builder's current params and
	 * registry objects, so clients built from one builder share those objects.
	 */
	public HttpClient buildHttpClient() {
		ClientConnectionManager cm = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		HttpClient client = new DefaultHttpClient(cm, httpParams);
		return client;
	}

}
