/*
 * Binds the responses_proxy_activity layout, a CoordinatorLayout root holding a ResponsesProxyView
 * and a Toolbar. inflate creates the tree, optionally attaches it to a parent and passes the root
 * to bind. bind resolves both children and fails with a NullPointerException naming the first
 * absent id. Resources come from the impl module's R, imported at the top.
 */
package com.instacart.shopper.internaltools.impl.databinding;

import com.instacart.shopper.internaltools.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.internaltools.proxyresponses.ResponsesProxyView;

/**
 * The three fields are final and assigned only in the constructor, so the holder always refers to
 * the views bind found.
 */
public final class ResponsesProxyActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ResponsesProxyView responsesView;

  @NonNull
  public final Toolbar toolbar;

  public ResponsesProxyActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ResponsesProxyView responsesView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.responsesView = responsesView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponsesProxyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponsesProxyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false returns the CoordinatorLayout itself for bind, and addView below
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.responses_proxy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponsesProxyActivityBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.responses_view;
      ResponsesProxyView responsesView = ViewBindings.findChildViewById(rootView, id);
      if (responsesView == null) {
        break missingId;
      }

      // The toolbar is looked up only after responses_view is found, so if both are absent the
      // error names responses_view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new ResponsesProxyActivityBinding((CoordinatorLayout) rootView, responsesView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
