/*
 * Sends HTTP and HTTPS requests for the chat client, and picks the transport by whether the URL
 * string starts with "https". The static fetchGet does a one-shot GET and returns the body as one
 * string. An instance holds one URL and keeps its open connection in httpConnection or
 * httpsConnection, so a later fetch can read the response to the POST that sendForm or sendJson
 * wrote. Callers must send before they fetch, while postForm and postJson send and then wait for
 * the status code without reading the body. A request is skipped when no activity is available or
 * the network check fails, and exceptions are printed rather than thrown.
 */
package com.miraro.chatbot.network;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

import com.miraro.chatbot.view.ChatViewManager;

public class HttpRequester {
	/**
	 * Fixed at construction. Its prefix decides both which send path runs and which connection
	 * field fetch reads, so the two always agree for one instance.
	 */
	private String url;
	/**
	 * Set by sendPostHttpForm and sendPostHttpJson, and read by readHttpResponse, postForm and
	 * postJson. It stays null until a plain-HTTP send gets past the activity and network checks.
	 */
	private HttpURLConnection httpConnection;
	/**
	 * Plays the same role as httpConnection for "https" URLs, and is filled by the two HTTPS send
	 * methods.
	 */
	private HttpsURLConnection httpsConnection;
	
	public HttpRequester(String url) {
		this.url = url;
	}
	
	public static String fetchGet(String url){
		String result = "";
		if(!MessageUtils.isBlank(url)) {
			if(url.startsWith("https")) {
				result = readHttpsGet(url);
			} else {
				result = readHttpGet(url);
			}
		}
		
		return result;
	}
	
	/**
	 * Reads the whole body line by line and joins the lines with no separator, so a body "a\nb"
	 * comes back as "ab". Any failure, including an error status that makes getInputStream throw,
	 * returns whatever was appended so far, usually "".
	 */
	private static String readHttpGet(String url){
		StringBuilder sb = new StringBuilder();
		HttpURLConnection sharedHttpConnection;
		Activity activity = ChatViewManager.getActivity();
		// Without an activity the network cannot be checked, so nothing is attempted and "" is
		// returned.
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
			try {
				sharedHttpConnection = (HttpURLConnection) new URL(url).openConnection();
				sharedHttpConnection.setRequestMethod("GET");
				sharedHttpConnection.setDoOutput(false);
				sharedHttpConnection.setDoInput(true);
				// 30 * 1000 = 30000 milliseconds, used for both the connect and the read timeout.
				sharedHttpConnection.setConnectTimeout(30*1000);
				sharedHttpConnection.setReadTimeout(30*1000);
				sharedHttpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				sharedHttpConnection.connect();
				System.out.println("Elva sendPostHttpRequest:" +  url);

				BufferedReader br = null;
				try {
					br = new BufferedReader( new InputStreamReader(sharedHttpConnection.getInputStream(), "UTF-8" ));

					String line;
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (br != null) br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return sb.toString();

	}

	/**
	 * Builds a trust manager with the platform's default algorithm, and passing a null KeyStore
	 * makes the factory use the system's default certificate store. Returns null when the factory
	 * does not yield exactly one X509TrustManager, or when initialisation throws.
	 */
	private static X509TrustManager getTrustManager() {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);

			TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
				return null;
			}
			return (X509TrustManager) trustManagers[0];
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Reads the body only when the stored connection answers 200, and any other code is printed
	 * and gives "". The bytes are copied through a 1024-byte buffer and decoded with the platform
	 * default charset, whereas the static GET readers decode as UTF-8. Calling getResponseCode
	 * here completes the request that a send method wrote.
	 */
	private  String readHttpResponse(){
		try {
			if(httpConnection != null && httpConnection.getResponseCode() == 200){
				InputStream inputStream = httpConnection.getInputStream();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while((length = inputStream.read(buffer)) != -1) {
					byteArrayOutputStream.write(buffer, 0, length);
				}
				inputStream.close();
				byteArrayOutputStream.close();
				return new String(byteArrayOutputStream.toByteArray());				
			} else {
				System.out.println("Elva: http url "  + url +  " response error:" + httpConnection.getResponseCode());
			}
		} catch(Exception e){
			e.printStackTrace();
			System.out.println("Elva: get response exception:" + e.toString());
		}
		
		return "";
	}

	/**
	 * Works like readHttpGet but over TLS. The cast to HttpsURLConnection throws for a non-HTTPS
	 * URL, and that exception is caught so the method returns "".
	 */
	private static String readHttpsGet(String url){
		StringBuilder sb = new StringBuilder();
		HttpsURLConnection sharedHttpsConnection;
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
			try {
				sharedHttpsConnection = (HttpsURLConnection) new URL(url).openConnection();
				if(sharedHttpsConnection != null) {
					// Installs an SSLContext built from getTrustManager on this connection. If
					// building it fails, the exception is printed and the connection keeps its
					// default socket factory.
					if(!MessageUtils.isBlank(url) && url.startsWith("https")) {
						try {
							TrustManager[] serverManagers = new TrustManager[1];
							// use the platform's default trust manager
							serverManagers[0] = getTrustManager();
							SSLContext context = SSLContext.getInstance("TLS");
							context.init(null, serverManagers, new SecureRandom());
							SSLSocketFactory factory = context.getSocketFactory();
							sharedHttpsConnection.setSSLSocketFactory(factory);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					sharedHttpsConnection.setRequestMethod("GET");
					sharedHttpsConnection.setRequestProperty("Connection", "keep-alive");
					sharedHttpsConnection.setDoOutput(false);
					sharedHttpsConnection.setDoInput(true);
					sharedHttpsConnection.setConnectTimeout(30 * 1000);
					sharedHttpsConnection.setReadTimeout(30 * 1000);
					sharedHttpsConnection.setRequestProperty("Content-Type", "application/json");

					sharedHttpsConnection.connect();
				}
				// As in readHttpGet, the lines are concatenated without newlines.
				BufferedReader br = null;
				if(sharedHttpsConnection != null) {
					InputStream inputStream = sharedHttpsConnection.getInputStream();

					try {
						br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (br != null) br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Opens a new connection on each call and overwrites httpConnection, so fetch can only read
	 * the response to the latest request. The body is written but the response is not read here,
	 * so postForm or fetch must follow to complete the exchange.
	 */
	private void sendPostHttpForm(Map<String, String> form_data){
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
			OutputStream output = null;
			try {
				httpConnection = (HttpURLConnection) new URL(url).openConnection();
				httpConnection.setRequestMethod("POST");
				httpConnection.setConnectTimeout(30*1000);
				httpConnection.setReadTimeout(30*1000);
				StringBuilder msgBuilder = new StringBuilder();
				if(form_data != null) {
					// Values are URL-encoded as UTF-8, but keys are appended as given, and entries
					// follow the map's iteration order. For {"q":"a b","n":null} the body is
					// "q=a+b&n=", because a null value is encoded as an empty string.
					for (Map.Entry<String, String> pairs : form_data.entrySet()) {
						if (msgBuilder.length() > 0) {
							msgBuilder.append("&");
						}

						if (pairs.getValue() != null) {
							msgBuilder.append(pairs.getKey()).append("=")
						    .append(URLEncoder.encode(pairs.getValue(), "UTF-8"));
						} else {
							msgBuilder.append(pairs.getKey()).append("=")
							.append(URLEncoder.encode("", "UTF-8"));
						}
					}
				}
				
				System.out.println("Elva sendPostHttpRequest:" +  url + "_" +  msgBuilder.toString());
				// Content-Length counts bytes in the platform default charset, which here equals
				// the character count because URLEncoder output is ASCII.
				byte[] sendBytes = msgBuilder.toString().getBytes();
				httpConnection.setRequestProperty("Connection", "keep-alive");
				httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				httpConnection.setRequestProperty("Content-Length", Integer.toString(sendBytes.length));
				httpConnection.setRequestProperty("User-Agent",
						"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
				
				// setDoOutput(true) must come before getOutputStream, which otherwise throws, and
				// together with POST it sends the bytes as the request body.
				httpConnection.setDoOutput(true);
				httpConnection.setDoInput(true);
				output = httpConnection.getOutputStream();
				output.write(sendBytes);
				output.flush();

			} catch(Exception e){
				System.out.println("Elva: sendPostHttpRequest response exception:" + e.toString());
				e.printStackTrace();
			} finally {
				try {
					if(output != null) {
						output.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Works like sendPostHttpForm, but the body is the string form of json_obj. A null json_obj
	 * throws at toString after httpConnection has been replaced; the exception is caught and
	 * printed, and no bytes are written.
	 */
	private void sendPostHttpJson(JSONObject json_obj){
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
			OutputStream output = null;
			try {
				 httpConnection = (HttpURLConnection) new URL(url).openConnection();
				 httpConnection.setRequestMethod("POST");
				 httpConnection.setConnectTimeout(30*1000);
				 httpConnection.setReadTimeout(30*1000);
				StringBuilder msgBuilder = new StringBuilder();
				msgBuilder.append(json_obj.toString());
				System.out.println("Elva sendPostHttpRequestJson req:" + msgBuilder.toString());
				// For JSON with non-ASCII text the byte count can exceed the character count; for
				// example "é" is one character but two bytes in UTF-8, and the header carries the
				// byte count.
				byte [] sendBytes = msgBuilder.toString().getBytes();
				httpConnection.setRequestProperty("accept", "*/*");
				httpConnection.setRequestProperty("Connection", "keep-alive");
				httpConnection.setRequestProperty("Content-Type", "application/json");
				httpConnection.setRequestProperty("Content-Length", Integer.toString(sendBytes.length));
				httpConnection.setRequestProperty("User-Agent",
						"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
				
				httpConnection.setDoOutput(true);
				httpConnection.setDoInput(true);
				output = httpConnection.getOutputStream();
				output.write(sendBytes);
				output.flush();
				System.out.println("Elva sendPostHttpRequest:" +  url + "_" +  msgBuilder.toString());
			} catch(Exception e){
				System.out.println("Elva: sendPostHttpRequestJson exception:" + e.toString());
				e.printStackTrace();
			} finally {
				if(output != null) {
					try {
						output.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
	
	/**
	 * Mirrors readHttpResponse for httpsConnection, except that a non-200 code or an exception
	 * returns null instead of "". As a result, fetch can hand null to its caller for HTTPS URLs.
	 */
	private String readHttpsResponse(){
		try {
			if(httpsConnection != null && httpsConnection.getResponseCode() == 200){
				InputStream inputStream = httpsConnection.getInputStream();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while((length = inputStream.read(buffer)) != -1) {
					byteArrayOutputStream.write(buffer, 0, length);
				}
				inputStream.close();
				byteArrayOutputStream.close();
				return new String(byteArrayOutputStream.toByteArray());				
			} else {
				System.out.println("Elva: http url "  + url +  " response error:" + httpsConnection.getResponseCode());
			}
		} catch(Exception e){
			e.printStackTrace();
			System.out.println("Elva: get response exception:" + e.toString());
		}
		return null;
	}
	
	private void sendPostHttpsForm(Map<String, String> form_data){
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity)) {
			OutputStream output = null;
			try {
				httpsConnection = (HttpsURLConnection) new URL(url).openConnection();
				if(httpsConnection != null) {
					if (!MessageUtils.isBlank(url) && url.startsWith("https")) {
						try {
							TrustManager[] serverManagers = new TrustManager[1];
							// use the platform's default trust manager
							serverManagers[0] = getTrustManager();
							SSLContext context = SSLContext.getInstance("TLS");
							context.init(null, serverManagers, new SecureRandom());
							SSLSocketFactory factory = context.getSocketFactory();
							httpsConnection.setSSLSocketFactory(factory);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					httpsConnection.setRequestMethod("POST");

					httpsConnection.setReadTimeout(30*1000);
					httpsConnection.setConnectTimeout(30*1000);
					StringBuilder msgBuilder = new StringBuilder();
					if(form_data != null) {
						for (Map.Entry<String, String> pairs : form_data.entrySet()) {
							if (msgBuilder.length() > 0) {
								msgBuilder.append("&");
							}
							if (pairs.getValue() != null) {
								msgBuilder.append(pairs.getKey()).append("=")
										.append(URLEncoder.encode(pairs.getValue(), "UTF-8"));
							} else {
								msgBuilder.append(pairs.getKey()).append("=")
										.append(URLEncoder.encode("", "UTF-8"));
							}

						}
					}
					byte [] sendBytes = msgBuilder.toString().getBytes();

					System.out.println("Elva sendPostHttpRequest req:" + msgBuilder.toString());

					httpsConnection.setRequestProperty("accept", "*/*");
					httpsConnection.setRequestProperty("Connection", "keep-alive");
					httpsConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					httpsConnection.setRequestProperty("Content-Length", Integer.toString(sendBytes.length));
					httpsConnection.setRequestProperty("User-Agent",
							"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");

					httpsConnection.setDoOutput(true);
					httpsConnection.setDoInput(true);
					output = httpsConnection.getOutputStream();
					output.write(sendBytes);
					output.flush();
				}
			} catch(Exception e){
				e.printStackTrace();
			} finally {
				if(output != null) {
					try {
						output.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Unlike the other send methods, it does not check the activity or the network itself, and
	 * relies on sendJson having done so.
	 */
	private void sendPostHttpsJson(JSONObject json_obj){
		OutputStream output = null;
		try {
			httpsConnection = (HttpsURLConnection) new URL(url).openConnection();
			if(httpsConnection != null) {
				if (!MessageUtils.isBlank(url) && url.startsWith("https")) {
					try {
						TrustManager[] serverManagers = new TrustManager[1];
						// use the platform's default trust manager
						serverManagers[0] = getTrustManager();
						SSLContext context = SSLContext.getInstance("TLS");
						context.init(null, serverManagers, new SecureRandom());
						SSLSocketFactory factory = context.getSocketFactory();
						httpsConnection.setSSLSocketFactory(factory);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				httpsConnection.setRequestMethod("POST");
				StringBuilder msgBuilder = new StringBuilder();
				httpsConnection.setReadTimeout(30*1000);
				httpsConnection.setConnectTimeout(30*1000);
				msgBuilder.append(json_obj.toString());
				byte [] sendBytes = msgBuilder.toString().getBytes();

				System.out.println("Elva sendPostHttpRequestJson req:" + msgBuilder.toString());
				httpsConnection.setRequestProperty("accept", "*/*");
				httpsConnection.setRequestProperty("Connection", "keep-alive");
				httpsConnection.setRequestProperty("Content-Type", "application/json");
				httpsConnection.setRequestProperty("Content-Length", Integer.toString(sendBytes.length));
				httpsConnection.setRequestProperty("User-Agent",
						"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");

				httpsConnection.setDoOutput(true);
				httpsConnection.setDoInput(true);
				output =  httpsConnection.getOutputStream();
				output.write(sendBytes);
				output.flush();
			}
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			if(output != null) {
				try {
					output.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	
	/**
	 * Must follow sendForm or sendJson on the same instance. Before any send, the relevant
	 * connection field is null and no body is returned.
	 */
	public String fetch(){
		String result = "";
		if(!MessageUtils.isBlank(url)) {
			if(url.startsWith("https")) {
				result = readHttpsResponse();
			} else {
				result = readHttpResponse();
			}
		}
		
		return result;
	}
	
	/**
	 * Sends the form and then asks for the status code, which blocks until the server answers or
	 * the 30-second read timeout passes. The code is discarded and the body is not read. Only one
	 * of the two fields is ever set for an instance, because the fixed URL prefix always picks the
	 * same path.
	 */
	public  void postForm(Map<String, String> form_data_obj){
		try {
			sendForm(form_data_obj);
			if(httpConnection != null) {
				httpConnection.getResponseCode();
			}
			if(httpsConnection != null) {
				httpsConnection.getResponseCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same sequence as postForm, with a JSON body.
	 */
	public  void postJson(JSONObject json_obj){
		try {
			sendJson(json_obj);
			if(httpConnection != null) {
				httpConnection.getResponseCode();
			}
			if(httpsConnection != null) {
				httpsConnection.getResponseCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks the activity, the network and the URL once here, and both form methods repeat the
	 * activity and network check before opening a connection.
	 */
	public void sendForm(Map<String, String> form_data){
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity) && !MessageUtils.isBlank(url)) {
			if (url.startsWith("https")) {
				sendPostHttpsForm(form_data);
			} else {
				sendPostHttpForm(form_data);
			}
		}
	}

	/**
	 * The HTTPS JSON path has no check of its own, so this is its only gate against a missing
	 * activity or network.
	 */
	public void sendJson(JSONObject json_obj){
		Activity activity = ChatViewManager.getActivity();
		if(activity != null && MqttChatHelper.isNetworkAvailable(activity) && !MessageUtils.isBlank(url)) {
			if (url.startsWith("https")) {
				sendPostHttpsJson(json_obj);
			} else {
				sendPostHttpJson(json_obj);
			}
		}
	}
}
