/*
 * Mutable result holder that HttpClient fills field by field; success starts false and turns true
 * only after a 200, 201 or 202 reply, so a fresh instance reads as a failure.
 */
package app.report.impl;

import java.util.List;
import java.util.Map;

public class HttpResponseImpl implements app.task.HttpResponse {

	public boolean success = false;
	public int statusCode = 0;
	public byte[] body = null;
	public Map<String, List<String>> headers = null;
	public String errorMessage = null;
	public int retryCount = 0;
	public int maxRetries = 0;

	public HttpResponseImpl(){
		init();
	}

	public final void init() {
	}

	@Override
	public byte[] getBytes() {
		// Raw reply bytes, already decrypted when the request was encrypted; null after a failure.
		return this.body;
	}

	@Override
	public String getBody() {
		return this.errorMessage;
	}

	public void setSuccess(boolean suc) {
		this.success = suc;
	}

	@Override
	public boolean isSuccess() {
		return this.success;
	}

	public void setErrorMessage(String msg) {
		this.errorMessage = msg;
	}

	public void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setStatusCode(int code) {
		this.statusCode = code;
	}
}
