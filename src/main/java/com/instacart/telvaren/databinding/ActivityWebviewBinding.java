package com.instacart.telvaren.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root and its WebView. Both are final, set once and not checked for null.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final WebView webView;

    public ActivityWebviewBinding(RelativeLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
