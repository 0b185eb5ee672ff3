/*
 * Answers WebView file-chooser requests for the web fragment, using a pending image the fragment
 * already holds before asking the user to pick one.
 */
package ceui.lisa.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import web.FunctionBase;

public final class FileChooserChromeClient extends FunctionBase {
    public final WebFragment fragment;

    public FileChooserChromeClient(WebFragment webFragment) {
        super(0);
        this.fragment = webFragment;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebFragment webFragment = this.fragment;
        // A pending image is handed over only once, because the flag is cleared before the
        // callback receives it. Otherwise the callback is parked on the fragment and an image-only
        // GET_CONTENT chooser starts with request code 10086, and the fragment must deliver that
        // result to filePathCallback.
        if (webFragment.usePendingImage) {
            Uri uri = webFragment.pendingImage;
            if (uri != null) {
                webFragment.usePendingImage = false;
                valueCallback.onReceiveValue(new Uri[]{uri});
                return true;
            }
        }
        webFragment.filePathCallback = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        webFragment.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10086);
        return true;
    }
}
