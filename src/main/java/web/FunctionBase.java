package web;

import android.webkit.WebChromeClient;

/**
 * Base of the web pages' chrome clients; kind tells the clients that share a class apart.
 */
public abstract class FunctionBase extends WebChromeClient {

    public final int kind;

    public FunctionBase(int kind) {
        this.kind = kind;
    }
}
