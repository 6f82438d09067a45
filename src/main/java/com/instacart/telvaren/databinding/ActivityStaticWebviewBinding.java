package com.instacart.telvaren.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class ActivityStaticWebviewBinding implements ViewBinding {
    public final WebView isWebview;
    public final WebView rootView;

    /**
     * Both arguments are WebViews, root first and then isWebview, so swapping them compiles.
     */
    public ActivityStaticWebviewBinding(WebView rootView, WebView isWebview) {
        this.rootView = rootView;
        this.isWebview = isWebview;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
