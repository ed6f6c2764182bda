package com.didi.sdk.foundation.hybrid.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page that shows H5 content in the {@link BizWebView} of its layout; subclasses give the layout, load the url
 * and hear when the page has loaded or failed.
 */
public abstract class HybridFragment extends Fragment {

    private BizWebView webView;

    /** The web view of the page's layout, or null before the page has its view. */
    @Nullable
    public BizWebView getWebView() {
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = findWebView(view);
        if (webView == null) return;
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                HybridFragment.this.onPageFinished(url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onReceiveError(failingUrl, errorCode, description);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (webView != null) webView.getWebView().destroy();
        webView = null;
        super.onDestroyView();
    }

    /** The page at {@code url} has loaded. */
    protected void onPageFinished(@Nullable String url) {
    }

    /** The page at {@code url} could not be loaded. */
    protected void onReceiveError(@Nullable String url, int errorCode, @Nullable String description) {
    }

    @Nullable
    private static BizWebView findWebView(View view) {
        if (view instanceof BizWebView) return (BizWebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BizWebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
