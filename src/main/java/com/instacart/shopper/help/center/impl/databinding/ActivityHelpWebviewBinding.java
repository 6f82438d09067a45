package com.instacart.shopper.help.center.impl.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

/**
 * getRoot returns rootView, a TopNavigationLayout stored apart from the toolbar field; the
 * constructor does not check whether the two are the same view.
 */
public final class ActivityHelpWebviewBinding implements ViewBinding {
    public final TopNavigationLayout rootView;

    public final WebView helpWebView;

    public final TopNavigationLayout toolbar;

    public ActivityHelpWebviewBinding(TopNavigationLayout rootView, WebView helpWebView,
            TopNavigationLayout toolbar) {
        this.rootView = rootView;
        this.helpWebView = helpWebView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
