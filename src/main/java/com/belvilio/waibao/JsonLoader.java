/*
 * Each static factory creates a loader and runs one blocking HTTP request through it. The request
 * is a GET with a query string, a form POST, a JSON POST serialized with
 * SingletonHolder.OBJECT_MAPPER, or a multipart POST with files. The response body is stored in
 * bodyString and the loader is returned, so callers then read the body or hand it to a
 * BodyStringTransformer. All loaders share one static HttpClient, rebuilt only when the proxy
 * system properties change. An HTTP error status does not throw: the optional listener receives
 * the status and body, and the body is returned either way.
 */
package com.belvilio.waibao;

import com.belvilio.common.MyApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

	public class JsonLoader {

		public static final String AND_MARK = "&";
		public static final String QUESTION_MARK = "?";
		public static final String DEFAULT_ENCODING = "UTF-8";

		/**
		 * Static and shared by all loaders. The first constructor builds it, and every later
		 * loader and the static handleRequest reuse that same client until the proxy setting,
		 * which the client reads when it is built, changes.
		 */
		private static HttpClient httpClient;
		/**
		 * The "host:port" key the current client was built for; Java string concatenation turns
		 * unset properties into "null:null".
		 */
		private static String httpClientProxy;
		private Object finalResult;
		private String bodyString;

		private JsonLoader() {
			init();
		}
		
		private void init() {
			// The key is read on every construction, so a changed proxy setting takes effect with
			// the next loader.
			String proxy = System.getProperty("http.proxyHost") + ":" + System.getProperty("http.proxyPort");
			// Locking on the class keeps concurrent constructors from building two clients or
			// leaving httpClient and httpClientProxy out of step.
			synchronized (JsonLoader.class) {
				if (httpClient == null || !proxy.equals(httpClientProxy)) {
					httpClientProxy = proxy;
					httpClient = OptimizedHttpClientBuilder.newInstance(MyApplication.getInstance().getApplicationContext()).buildHttpClient();
				}
			}
		}
		
		/**
		 * The request runs inside the factory, so network failures surface here as IOException and
		 * the returned loader always holds a body.
		 */
		public static JsonLoader getLoader(String url, Map<String, String> queryParams, String requestEncoding, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.get(url, queryParams, requestEncoding, responseEncoding, responseListener);
			return instance;
		}
		
		public static JsonLoader getLoader(String url,HttpResponseListener responseListener) throws IOException {
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.get(url, null, DEFAULT_ENCODING, DEFAULT_ENCODING, responseListener);
			return instance;
		}

		public static JsonLoader getLoader(String url,Map<String,String> paramMap,HttpResponseListener responseListener) throws IOException{
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.get(url, paramMap, DEFAULT_ENCODING, DEFAULT_ENCODING, responseListener);
			return instance;
		}
		
		public static JsonLoader postLoader(String url, Map<String, String> queryParams, String requestEncoding, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.post(url, queryParams, requestEncoding, responseEncoding, responseListener);
			return instance;
		}
		
		public static JsonLoader postLoader(String url, Map<String, String> queryParams, HttpResponseListener responseListener) throws IOException {
			return postLoader(url, queryParams, DEFAULT_ENCODING, DEFAULT_ENCODING, responseListener);
		}
		
		public static JsonLoader postJsonLoader(String url, Object jsonObj, HttpResponseListener responseListener) throws IOException {
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.postJson(url, jsonObj, DEFAULT_ENCODING, DEFAULT_ENCODING, responseListener);
			return instance;
		}
		
		public static JsonLoader postJsonLoader(String url, List<NameValuePair> params, HttpResponseListener responseListener,List<NameValuePair> nameValuePairs) throws IOException {
			JsonLoader instance = new JsonLoader();
			instance.bodyString = instance.postJson(url, params, DEFAULT_ENCODING, DEFAULT_ENCODING, responseListener, nameValuePairs);
			return instance;
		}

		
		private String get(String url, Map<String, String> queryParams, String requestEncoding, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			Assert.assertNotNull(url, "URL Must Not Be Null");
			Assert.assertNotNull(httpClient, "HttpClient not initialized!");
			String queryString = null;
			if (queryParams != null) {
		    	List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
				for (Map.Entry<String, String> entry: queryParams.entrySet()) {
			       	String name = entry.getKey();
					String value = entry.getValue();
					nvps.add(new BasicNameValuePair(name,value));
			    }
			    // A null requestEncoding falls back to UTF-8; the map {"a":"1 2"} encodes as
			    // "a=1+2", with pairs in the map's iteration order.
			    queryString = URLEncodedUtils.format(nvps, requestEncoding == null ? DEFAULT_ENCODING : requestEncoding );				
			}
	        StringBuffer bufUrl = new StringBuffer();
	        bufUrl.append(url);
			if (queryString != null) {
				bufUrl.append(url.indexOf(QUESTION_MARK) >= 0 ? AND_MARK : QUESTION_MARK);
				bufUrl.append(queryString);
			}
			String realUrl = bufUrl.toString();
			HttpGet getMethod = new HttpGet(realUrl);
			return handleRequest(getMethod, responseEncoding, responseListener);
		}
		
		private String post(String url, Map<String, String> queryParams, String requestEncoding, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			Assert.assertNotNull(url, "URL Must Not Be Null");
			Assert.assertNotNull(httpClient, "HttpClient not initialized!");
			List<BasicNameValuePair> nvps = null;
			if (queryParams != null) {
		    	nvps = new ArrayList<BasicNameValuePair>();
				for (Map.Entry<String, String> entry: queryParams.entrySet()) {
			       	String name = entry.getKey();
					String value = entry.getValue();
					nvps.add(new BasicNameValuePair(name,value));
			    }
			}
			HttpPost postMethod = new HttpPost(url);
			if (nvps != null) {
				// A null map sends a POST with no body.
				postMethod.setEntity(new UrlEncodedFormEntity(nvps, requestEncoding));
			}
			return handleRequest(postMethod, responseEncoding, responseListener);
		}

		private String postJson(String url, Object jsonObj, String requestEncoding, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			Assert.assertNotNull(url, "URL Must Not Be Null");
			Assert.assertNotNull(httpClient, "HttpClient not initialized!");
			HttpPost postMethod = new HttpPost(url);
			if (jsonObj != null) {
				// A null jsonObj likewise sends a POST with no body; otherwise the JSON text is
				// sent in requestEncoding.
				String json = SingletonHolder.OBJECT_MAPPER.writeValueAsString(jsonObj);
				postMethod.setEntity(new StringEntity(json, requestEncoding));
			}
			return handleRequest(postMethod, responseEncoding, responseListener);
		}
		
		private String postJson(String url,List<NameValuePair> params, String requestEncoding, String responseEncoding, HttpResponseListener responseListener,List<NameValuePair> nameValuePairs) throws IOException {
			Assert.assertNotNull(url, "URL Must Not Be Null");
			Assert.assertNotNull(httpClient, "HttpClient not initialized!");
			HttpPost postMethod = new HttpPost(url);
			
			MultipartEntity entity = new MultipartEntity();
			// Only pairs named "image" are used, each as a file read from its value; the part name
			// is that same path. Both lists must be non-null, since size() is called on them.
			for(int index=0; index < nameValuePairs.size(); index++){
				  if(nameValuePairs.get(index).getName().equals("image")){
					  FileBody fileBody = new FileBody(new File(nameValuePairs.get(index).getValue()));
					   entity.addPart(nameValuePairs.get(index).getValue(), fileBody);
				  }
			}
			for(int i=0; i<params.size(); i++){
			   @SuppressWarnings("unused")
			   StringBody stringBody = new StringBody(params.get(i).getName());
			   // Each params entry becomes a UTF-8 text part named after its key.
			   entity.addPart(params.get(i).getName(), new StringBody(params.get(i).getValue(), Charset.forName("UTF-8")));
			}
			@SuppressWarnings("unused")
			long l = entity.getContentLength();
			postMethod.setEntity(entity);
			return handleRequest(postMethod, responseEncoding, responseListener);
		}
		
		/**
		 * Static so it works on the shared client. The response encoding is the charset
		 * EntityUtils uses when the response declares none, and the listener is called for every
		 * status code before the body is returned.
		 */
		private static String handleRequest(HttpUriRequest request, String responseEncoding, HttpResponseListener responseListener) throws IOException {
			HttpResponse response = httpClient.execute(request);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			String body = EntityUtils.toString(response.getEntity(), responseEncoding);
			if (responseListener != null)
				responseListener.onStatus(statusCode, body);
			return body;
		}
		
		/**
		 * Hands the raw body, which may be empty, to the transformer's transform method.
		 */
		public <T> T transform(BodyStringTransformer<T> transformer) {
			return transformer.transform(bodyString);
		}
		
		/**
		 * Same as transform but calls the transformer's transform1 method.
		 */
		public <T> T transform1(BodyStringTransformer<T> transformer) {
			return transformer.transform1(bodyString);
		}

		public String getBodyString() {
			return bodyString;
		}
		
	}
