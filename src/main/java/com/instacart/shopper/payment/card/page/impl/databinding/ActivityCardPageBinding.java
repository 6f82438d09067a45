package com.instacart.shopper.payment.card.page.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * rootView and paymentCardPageTopBar are both TopNavigationLayout fields. getRoot always returns
 * rootView.
 */
public final class ActivityCardPageBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final GenericLoading loader;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView pageContent;

  @NonNull
  public final TopNavigationLayout paymentCardPageTopBar;

  public ActivityCardPageBinding(@NonNull TopNavigationLayout rootView,
      @NonNull GenericLoading loader, @NonNull SingleContextPoolEpoxyRecyclerView pageContent,
      @NonNull TopNavigationLayout paymentCardPageTopBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.pageContent = pageContent;
    this.paymentCardPageTopBar = paymentCardPageTopBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
