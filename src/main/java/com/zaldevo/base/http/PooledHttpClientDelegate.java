package com.zaldevo.base.http;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * The HttpClient that does the work of a PooledHttpClient, with the connection manager and
 * parameters that PooledHttpClient.create built. They are read on first use, after the owner's
 * constructor has stored them.
 */
class PooledHttpClientDelegate extends DefaultHttpClient {
	private final PooledHttpClient owner;

	PooledHttpClientDelegate(PooledHttpClient owner) {
		super(null, null);
		this.owner = owner;
	}

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		return owner.conman;
	}

	@Override
	protected HttpParams createHttpParams() {
		return owner.httpparams;
	}
}
