// Plain stand-in for a networking-stack internal (org.chromium.net.impl.CronetUrlRequest of
// Cronet), held only by a shipped build: one request, tied to the context that it runs in.
package org.chromium.net.impl;

/** One request of a {@link CronetUrlRequestContext}. */
public class CronetUrlRequest {
    /** The context the request belongs to. */
    public final CronetUrlRequestContext f;

    public CronetUrlRequest(CronetUrlRequestContext context) {
        this.f = context;
    }
}
