package net;

import android.net.Uri;

/** Parses the API proxy setting: an https address with a host, or null when it is not one. */
public final class ProxyUrlParser {
    private ProxyUrlParser() {
    }

    public static Uri parse(String value) {
        Uri uri = Uri.parse(value);
        if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            return null;
        }
        return uri;
    }
}
