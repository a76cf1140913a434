/*
 * Sends form-encoded POST requests through HttpURLConnection and records the outcome in a response
 * object. request checks the URL, gets a fresh HttpResponseImpl from ServiceLocator and hands it
 * to executeRequest, which writes the status, headers, body or an error message into it.
 * createRequest is request with fixed timeouts and encryption switched on.
 */
package app.report.impl;

import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.task.HttpResponse;
import app.task.RequestFactory;
import app.task.TaskExecutor;
import app.stats.HashUtils;
import app.stats.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient extends CMObserver implements RequestFactory {

	public TaskExecutor service = null;

	public HttpClient() {
		initService();
	}

	public final void initService() {
		service = ServiceLocator.get(TaskExecutor.class);
	}


	public final void executeRequest(String url, Map<String, String> params, Map<String, String> headers,
		int connectTimeout, int soTimeout, final boolean needCrypt, HttpResponseImpl res) {

		// With no URL or no response holder there is nowhere to report, so nothing is sent.
		if (TextUtils.isEmpty(url) || null == res) return;

		// When offline no connection is opened; res keeps success false and carries the message no
		// internet.
		if (!NetworkUtils.isNetworkAvailable(ServiceLocator.getContext())) {
			res.setErrorMessage("no internet");
			return;
		}

		try {

			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(soTimeout);
			conn.setRequestProperty("Connection", "close");

			// Headers are set before connect, because request properties can't be changed once the
			// connection is open.
			if (headers != null && !headers.isEmpty()) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}

			conn.connect();

			if (params != null && !params.isEmpty()) {
				// Builds key=value pairs joined by &, e.g. {a=1, b=2} gives a=1&b=2, in the map's
				// iteration order.
				StringBuffer buffer = new StringBuffer();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					buffer.append(entry.getKey());
					buffer.append("=");
					buffer.append(entry.getValue());
					buffer.append("&");
				}
				// Removes the trailing & left by the last pair; params is non-empty here, so the
				// buffer always holds at least one pair.
				buffer.deleteCharAt(buffer.length() - 1);

				OutputStream os = conn.getOutputStream();
				// With needCrypt the whole query string goes through HashUtils.encrypt, and those
				// bytes are written instead of the plain text.
				if (needCrypt) {
					os.write(HashUtils.encrypt(buffer.toString().getBytes(), null));
				} else {
					os.write(buffer.toString().getBytes());
				}
				os.flush();
				os.close();
			}

			// The status is stored even on failure, so callers can inspect it.
			int responseCode = conn.getResponseCode();

			res.setStatusCode(responseCode);

			InputStream is;
			// Only 200, 201 and 202 count as success; any other code reads the error stream
			// instead of the input stream.
			if (responseCode != HttpURLConnection.HTTP_OK &&
				responseCode != HttpURLConnection.HTTP_CREATED &&
				responseCode != HttpURLConnection.HTTP_ACCEPTED) {
				is = conn.getErrorStream();
			} else {
				is = conn.getInputStream();
			}

			// Copies the stream into memory 4096 bytes at a time until read returns 0 or -1;
			// available() only sizes the initial buffer.
			byte[] temp = new byte[4096];
			BufferedInputStream pre = new BufferedInputStream(is);
			ByteArrayOutputStream bo = new ByteArrayOutputStream(pre.available());

			while (true) {
				int read = pre.read(temp);
				if (read <= 0) break;
				bo.write(temp, 0, read);
			}

			is.close();
			pre.close();
			bo.close();

			/* Request fail */
			if (responseCode != HttpURLConnection.HTTP_OK &&
				responseCode != HttpURLConnection.HTTP_CREATED &&
				responseCode != HttpURLConnection.HTTP_ACCEPTED) {

				// On a non-success code the response text becomes the error message and success
				// stays false.
				res.setErrorMessage(bo.toString());
				return;
			}

			res.setSuccess(true);
			res.setHeaders(conn.getHeaderFields());

			// The reply is decrypted under the same needCrypt flag that encrypted the request.
			if (needCrypt) {
				res.setBody(HashUtils.decrypt(bo.toByteArray(), null));
			} else {
				res.setBody(bo.toByteArray());
			}
		} catch (Exception | OutOfMemoryError t) {
			// Any exception, and an OutOfMemoryError from buffering a large body, ends up as an
			// error message on res instead of propagating.
			t.printStackTrace();

			res.setErrorMessage(t.toString());
		}
	}

	@Override
	public HttpResponse createRequest(String appName, Map<String, String> params, Map<String, String> headers) {
		// 12000 ms connect and read timeouts, with the request encrypted and the reply decrypted.
		return request(appName, params, headers,
			12000, 12000, true);
	}

	/* Http request common method */
	public HttpResponse request(String appName, Map<String, String> params, Map<String, String> headers,
		int connectTimeout, int soTimeout, final boolean needCrypt) {

		// appName is used as the request URL; an empty value yields null instead of a response.
		if (TextUtils.isEmpty(appName)) { return null; }

		// The cast needs ServiceLocator to supply an HttpResponseImpl for HttpResponse, otherwise
		// a ClassCastException is thrown here.
		HttpResponseImpl res = (HttpResponseImpl) ServiceLocator.create(HttpResponse.class);
		executeRequest(appName, params, headers, connectTimeout, soTimeout, needCrypt, res);

		return res;
	}
}
