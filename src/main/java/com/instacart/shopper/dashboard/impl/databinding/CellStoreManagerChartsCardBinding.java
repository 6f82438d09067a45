package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.tabs.TabLayout;
import com.instacart.shopper.dashboard.view.StoreManagerChartsCardCell;

public final class CellStoreManagerChartsCardBinding implements ViewBinding {
  @NonNull
  public final StoreManagerChartsCardCell rootView;

  @NonNull
  public final Carousel charts;

  @NonNull
  public final TabLayout dotIndicator;

  public CellStoreManagerChartsCardBinding(@NonNull StoreManagerChartsCardCell rootView,
      @NonNull Carousel charts, @NonNull TabLayout dotIndicator) {
    this.rootView = rootView;
    this.charts = charts;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
