package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static ActivityStaticWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_static_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.is_webview;
      WebView isWebview = ViewBindings.findChildViewById(rootView, id);
      if (isWebview == null) {
        break missingId;
      }
      return new ActivityStaticWebviewBinding((WebView) rootView, isWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
