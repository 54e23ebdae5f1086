/*
 * Wraps an HttpClient that create configures with a thread-safe connection manager, 60-second
 * timeouts and only the http scheme. Every execute overload and both getters forward to a
 * PooledHttpClientDelegate built with this instance. The connection manager and parameters sit in
 * package-visible fields. A leak marker created with each instance is cleared by close, which
 * shuts the connection manager down once; if the object is finalized before close, the marker is
 * logged, and its stack trace shows where the client was created.
 */
package com.zaldevo.base.http;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public final class PooledHttpClient implements HttpClient {
	public static long defaultSize = 0;
	/**
	 * Built at construction, so its stack trace records where the client was created; a non-null
	 * value means close has not run yet.
	 */
	private RuntimeException leakTrace = new IllegalStateException(
			"AndroidHttpClient created and never closed");
	private final HttpClient delegate = new PooledHttpClientDelegate(this);
	final ClientConnectionManager conman;
	final HttpParams httpparams;

	private PooledHttpClient(ClientConnectionManager conman,
			HttpParams httpparams) {
		this.conman = conman;
		this.httpparams = httpparams;
	}


	public static PooledHttpClient create(String userAgent) {
		return create(userAgent, null);
	}

	static {
		defaultSize = 256;
	}

	public static PooledHttpClient create(String userAgent, Context context) {
		HttpParams httpparams = new BasicHttpParams();
		// With stale checking off, a pooled connection is reused without first probing whether the
		// server has closed it.
		HttpConnectionParams.setStaleCheckingEnabled(httpparams, false);
		// Connect and read timeouts are both 60 seconds (60 * 1000 ms), socket buffers are 8192
		// bytes, and redirects are not followed automatically.
		HttpConnectionParams.setConnectionTimeout(httpparams,
				60 * 1000);
		HttpConnectionParams.setSoTimeout(httpparams, 60 * 1000);
		HttpConnectionParams.setSocketBufferSize(httpparams, 8192);
		HttpClientParams.setRedirecting(httpparams, false);
		HttpProtocolParams.setUserAgent(httpparams, userAgent);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only the http scheme, on default port 80, is registered with the connection manager.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		return new PooledHttpClient(
				new ThreadSafeClientConnManager(httpparams, schemeRegistry),
				httpparams);
	}

	public void close() {
		// The null check makes close idempotent: only the first call shuts the connection manager
		// down.
		if (this.leakTrace != null) {
			this.getConnectionManager().shutdown();
			this.leakTrace = null;
		}
	}

	@Override
	public <T> T execute(HttpHost target, HttpRequest request,
			ResponseHandler<? extends T> responseHandler) throws IOException {
		
		// Each execute overload passes its arguments unchanged to the delegate, so all request
		// handling happens there.
		return this.delegate.execute(target, request, responseHandler);
	}


	@Override
	public <T> T execute(HttpHost target, HttpRequest request,
			ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
		return this.delegate.execute(target, request, responseHandler, context);
	}


	@Override
	public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException {
		return this.delegate.execute(request, responseHandler);
	}


	@Override
	public <T> T execute(HttpUriRequest request,
			ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
	
		return this.delegate.execute(request, responseHandler, context);
	}


	@Override
	public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
	
		return this.delegate.execute(target, request);
	}


	@Override
	public HttpResponse execute(HttpHost target, HttpRequest request,
			HttpContext context) throws IOException {
		return this.delegate.execute(target, request, context);
	}


	@Override
	public HttpResponse execute(HttpUriRequest request) throws IOException {

		return this.delegate.execute(request);
	}


	@Override
	public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
		return this.delegate.execute(request, context);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Logs only when close was never called; clearing the marker keeps it to one log entry.
		if (this.leakTrace != null) {
			Log.e("AndroidHttpClient", "Leak found", this.leakTrace);
			this.leakTrace = null;
		}
	}





	@Override
	public ClientConnectionManager getConnectionManager() {
		// Answers through the delegate, and close uses this getter when it shuts the manager down.
		return this.delegate.getConnectionManager();
	}


	@Override
	public HttpParams getParams() {
		return this.delegate.getParams();
	}





}
