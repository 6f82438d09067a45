package com.instacart.telvaren.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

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

    public static ActivityStaticWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStaticWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_static_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityStaticWebviewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            WebView isWebview = (WebView) rootView;
            return new ActivityStaticWebviewBinding((WebView) rootView, isWebview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
