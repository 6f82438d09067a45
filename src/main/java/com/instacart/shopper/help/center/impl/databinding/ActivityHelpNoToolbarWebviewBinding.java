package com.instacart.shopper.help.center.impl.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout rooted at a WebView, with no toolbar field; getRoot returns that WebView.
 */
public final class ActivityHelpNoToolbarWebviewBinding implements ViewBinding {
    public final WebView rootView;

    public final WebView helpWebView;

    public ActivityHelpNoToolbarWebviewBinding(WebView rootView, WebView helpWebView) {
        this.rootView = rootView;
        this.helpWebView = helpWebView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
