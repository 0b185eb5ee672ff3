// Plain stand-in for a networking-stack internal (Cronet's ProxyChangeListener), held only by a
// shipped build: it keeps the last proxy setting instead of handing it to native code.
package org.chromium.net;

import android.content.Intent;
import android.net.Proxy;
import android.net.ProxyInfo;

import app.proxy.ProxyConfig;

/** Follows the system's proxy setting. */
public class ProxyChangeListener {

    /** The setting last reported, null before the first report. */
    public volatile ProxyConfig config;

    /** The setting that a proxy change broadcast carries, null where it carries none. */
    public static ProxyConfig a(Intent intent) {
        ProxyInfo info = intent.getParcelableExtra(Proxy.EXTRA_PROXY_INFO);
        return ProxyConfig.fromProxyInfo(info);
    }

    /** Takes a new setting. */
    public void b(ProxyConfig config) {
        this.config = config;
    }
}
