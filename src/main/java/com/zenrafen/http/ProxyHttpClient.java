/*
 * Apache DefaultHttpClient that routes connections through a proxy when ProxyConfig reports one
 * enabled, and sets 30 s connect and socket timeouts. ContentFetcher keeps one instance as its
 * shared client.
 */
package com.zenrafen.http;

import android.content.Context;
import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * An HTTP client that connects through the configured proxy, if any.
 */
public final class ProxyHttpClient extends DefaultHttpClient {
    private boolean useProxy;
    private String proxyHost;
    private String proxyPort;

    private RuntimeException creationStack = new IllegalStateException("AndroidHttpClient created and never closed");

    public ProxyHttpClient(Context context) {
        super();

        ProxyConfig config = new ProxyConfig(context);
        this.useProxy = config.isEnabled();
        this.proxyHost = config.getHost();
        this.proxyPort = config.getPort();
        if (useProxy) {
            // The port is stored as a string and parsed here, so a non-numeric port makes
            // construction throw NumberFormatException.
            HttpHost proxy = new HttpHost(this.proxyHost, Integer.valueOf(this.proxyPort).intValue());
            getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        HttpConnectionParams.setConnectionTimeout(getParams(), 30000);
        HttpConnectionParams.setSoTimeout(getParams(), 30000);
        String userAgent = null;
        if(!TextUtils.isEmpty(userAgent))
        	HttpProtocolParams.setUserAgent(getParams(), userAgent);
    }

    /**
     * Any throwable from the superclass finalizer is rethrown unchanged through sneakyThrow.
     */
    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            throw ProxyHttpClient.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the caller's checked exception passes
        // through; the declared return exists only so a call can be used in a throw expression.
        throw (T) thrown;
    }
}
