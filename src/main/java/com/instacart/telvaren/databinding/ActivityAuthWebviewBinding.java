package com.instacart.telvaren.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Holds the views of one layout. Every field is final and set once in the constructor, which
 * stores arguments without null checks.
 */
public final class ActivityAuthWebviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DesignTextView loadingErrorContent;
    public final DesignTextView loadingErrorTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webview;

    /**
     * Two DesignTextView arguments sit side by side, so swapping them still compiles.
     */
    public ActivityAuthWebviewBinding(ConstraintLayout rootView, DesignTextView loadingErrorContent, DesignTextView loadingErrorTitle, SwipeRefreshLayout swipeRefreshLayout, WebView webview) {
        this.rootView = rootView;
        this.loadingErrorContent = loadingErrorContent;
        this.loadingErrorTitle = loadingErrorTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webview = webview;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
