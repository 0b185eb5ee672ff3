package ceui.lisa.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import app.databinding.ToolbarBinding;
import ceui.pixiv.pshaft.R;

/**
 * A web page (fragment_webview): the "url" argument shown in a WebView under a toolbar titled with
 * the "title" argument. The toolbar closes the page, opens it in a browser and steps forward.
 */
public class WebFragment extends BaseFragment<ToolbarBinding> {

    /** Request code of the image chooser that FileChooserChromeClient starts. */
    public static final int REQUEST_CHOOSE_FILE = 10086;

    public String url;
    public String title;
    public WebView webView;
    /** The page's pending file chooser callback, answered in onActivityResult. */
    public ValueCallback<Uri[]> filePathCallback;
    /** An image to hand to the page's next file chooser instead of showing the picker. */
    public Uri pendingImage;
    public boolean usePendingImage;

    /** A page for url under title, with the arguments that onCreate reads. */
    public static WebFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        url = args.getString("url", "");
        title = args.getString("title", "");
    }

    @Override
    public void initLayout() {
        mLayoutID = R.layout.fragment_webview;
    }

    @Override
    public void initView() {
        baseBind.toolsTitle.setText(title);
        baseBind.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        baseBind.toolbar.setNavigationOnClickListener(new WebToolbarListener(this, 0));
        baseBind.menu.setOnClickListener(new WebToolbarListener(this, 1));
        baseBind.back.setOnClickListener(new WebToolbarListener(this, 2));

        webView = new WebView(mContext);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseBind.tools.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Links open in this page rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.loadUrl(url);

        // Back steps back through the page's history before it leaves the page.
        mActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            setEnabled(false);
                            mActivity.getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_FILE && filePathCallback != null) {
            // A cancelled chooser answers null, which the page reads as no file.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            baseBind.tools.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
