package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityOrdersContainerBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final TopNavigationLayout topNav;

  /**
   * Both arguments are TopNavigationLayout; getRoot returns only the first.
   */
  public ActivityOrdersContainerBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
