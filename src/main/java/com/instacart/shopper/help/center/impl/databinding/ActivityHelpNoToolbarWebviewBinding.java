package com.instacart.shopper.help.center.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.help.center.impl.R;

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

    public static ActivityHelpNoToolbarWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpNoToolbarWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_no_toolbar_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityHelpNoToolbarWebviewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            WebView helpWebView = (WebView) rootView;
            return new ActivityHelpNoToolbarWebviewBinding((WebView) rootView, helpWebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
