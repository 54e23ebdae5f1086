/*
 * Base for one cacheable download: subclasses implement download to fill data for model, and may
 * call fetchContentLength first to learn a file's size.
 */
package com.jalnorio.readpen.cache;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import com.zaldevo.base.http.PooledHttpClient;

public  abstract class CacheTask {

    protected HttpGet httpGet;
    protected PooledHttpClient httpClient;
    protected HttpResponse response ;
    public DDBMediaPlayerModel model;
    public byte[] data;
    public boolean downloading;


    public abstract boolean download();

    /**
     * Returns the response's declared content length (-1 when the server declares none), or 0 when
     * the URL is null, does not start with "http", or the request throws IOException; the client
     * is closed in finally on every path.
     */
    public long fetchContentLength(String url) {
        PooledHttpClient httpClient = null;
        try {
            if (url != null && url.startsWith("http")) {
                HttpGet request = new HttpGet(url);
                httpClient = PooledHttpClient.create("TAG_CODE_CACHE");
                HttpResponse response = httpClient.execute(request);
                long length = response.getEntity().getContentLength();
                return length;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpClient != null) {
                httpClient.close();
            }
        }
        return 0;
    }

}
