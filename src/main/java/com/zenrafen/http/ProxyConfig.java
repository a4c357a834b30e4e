package com.zenrafen.http;

import android.content.Context;
import android.text.TextUtils;

/**
 * The device's HTTP proxy setting (android.net.Proxy's default host and port, which are the
 * http.proxyHost and http.proxyPort system properties). The setting is system-wide, so the
 * context is not needed to read it.
 */
public final class ProxyConfig {
    private final String host;
    private final int port;

    public ProxyConfig(Context context) {
        host = android.net.Proxy.getDefaultHost();
        port = android.net.Proxy.getDefaultPort();
    }

    public boolean isEnabled() {
        return !TextUtils.isEmpty(host) && port > 0;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return String.valueOf(port);
    }
}
