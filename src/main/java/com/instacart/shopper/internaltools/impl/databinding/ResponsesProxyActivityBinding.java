package com.instacart.shopper.internaltools.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.internaltools.proxyresponses.ResponsesProxyView;

/**
 * The root is a CoordinatorLayout; the other two fields are bound views, each assigned once.
 */
public final class ResponsesProxyActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ResponsesProxyView responsesView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored as given; no null checks run here.
   */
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
}
