package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.dashboard.view.ISBannerCardCell;
import com.instacart.trailmix.TMRow;

/**
 * Exposes the banner card's root cell and its one TMRow.
 */
public final class CellBannerCardBinding implements ViewBinding {
  @NonNull
  public final ISBannerCardCell rootView;

  /**
   * Same type as rootView but a separate field; the constructor does not require both to be one
   * instance.
   */
  @NonNull
  public final ISBannerCardCell bannerContainer;

  @NonNull
  public final TMRow dashboardBanner;

  public CellBannerCardBinding(@NonNull ISBannerCardCell rootView,
      @NonNull ISBannerCardCell bannerContainer, @NonNull TMRow dashboardBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.dashboardBanner = dashboardBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
