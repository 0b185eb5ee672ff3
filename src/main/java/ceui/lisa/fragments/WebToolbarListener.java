/*
 * Handles clicks on the web screen's toolbar, with action choosing the behaviour: 0 finishes the
 * hosting activity, 1 opens a URL in an outside app, and any other value moves the WebView forward
 * when it can.
 */
package ceui.lisa.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ceui.pixiv.pshaft.R;

import common.AppContext;

public final class WebToolbarListener implements View.OnClickListener {
    public final int action;
    public final WebFragment fragment;

    public WebToolbarListener(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment webFragment = fragment;
        switch (action) {
            case 0:
                webFragment.mActivity.finish();
                return;
            case 1:
                // If the fragment's url contains the app-api web prefix, that url is opened;
                // otherwise the page the WebView currently shows is opened. When no app handles
                // ACTION_VIEW, a toast is shown instead.
                String openUrl = webFragment.url.contains("https://app-api.pixiv.net/web") ? webFragment.url : webFragment.webView.getUrl();
                try {
                    webFragment.mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openUrl)));
                    return;
                } catch (ActivityNotFoundException e) {
                    AppContext.showToast(webFragment.getString(R.string.msg_no_browser));
                    return;
                }
            default:
                if (webFragment.webView.canGoForward()) {
                    webFragment.webView.goForward();
                    return;
                }
                return;
        }
    }
}
