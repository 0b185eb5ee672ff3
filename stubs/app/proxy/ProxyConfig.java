// Plain stand-in for a networking-stack internal (the proxy settings record of Cronet's
// ProxyChangeListener), held only by a shipped build.
package app.proxy;

import android.net.ProxyInfo;

/** A proxy setting: host and port, the PAC script's URL and the hosts that bypass the proxy. */
public final class ProxyConfig {

    /** No proxy: a direct connection. */
    public static final ProxyConfig DIRECT = new ProxyConfig("", 0, "", new String[0]);

    public final String host;
    public final int port;
    public final String pacUrl;
    public final String[] exclusionList;

    public ProxyConfig(String host, int port, String pacUrl, String[] exclusionList) {
        this.host = host;
        this.port = port;
        this.pacUrl = pacUrl;
        this.exclusionList = exclusionList;
    }

    /** The setting that info describes, null for no info. */
    public static ProxyConfig fromProxyInfo(ProxyInfo info) {
        if (info == null) {
            return null;
        }
        String pac = info.getPacFileUrl() == null ? "" : info.getPacFileUrl().toString();
        String[] excluded = info.getExclusionList() == null ? new String[0] : info.getExclusionList();
        return new ProxyConfig(info.getHost(), info.getPort(), pac, excluded);
    }

    @Override
    public String toString() {
        return "ProxyConfig[" + host + ":" + port + ", pac=" + pacUrl + "]";
    }
}
