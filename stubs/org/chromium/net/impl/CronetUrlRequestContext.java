// Plain stand-in for a networking-stack internal (org.chromium.net.impl.CronetUrlRequestContext of
// Cronet), held only by a shipped build: the shared context of requests, with its count of
// requests in flight.
package org.chromium.net.impl;

import java.util.concurrent.atomic.AtomicInteger;

/** The context that requests run in; g counts the requests that have not finished. */
public class CronetUrlRequestContext {
    /** Requests started and not yet finished. */
    public final AtomicInteger g = new AtomicInteger();
}
