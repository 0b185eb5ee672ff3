// Plain stand-in for a networking-stack internal (the broadcast receiver of Cronet's
// ProxyChangeListener), held only by a shipped build.
package app.proxy;

import org.chromium.net.ProxyChangeListener;

/** Hands the proxy changes that the system broadcasts to its listener. */
public final class ProxyBinder {

    public final ProxyChangeListener listener;

    public ProxyBinder(ProxyChangeListener listener) {
        this.listener = listener;
    }
}
