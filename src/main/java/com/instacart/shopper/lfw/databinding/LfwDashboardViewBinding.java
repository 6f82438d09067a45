package com.instacart.shopper.lfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.lfw.dashboard.LfwDashboardView;

public final class LfwDashboardViewBinding implements ViewBinding {
  @NonNull
  public final LfwDashboardView rootView;

  @NonNull
  public final ShopperComposeView lfwListCompose;

  public LfwDashboardViewBinding(@NonNull LfwDashboardView rootView,
      @NonNull ShopperComposeView lfwListCompose) {
    this.rootView = rootView;
    this.lfwListCompose = lfwListCompose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
