package com.instacart.shopper.payment.cards.page.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * rootView and paymentCardsPageTopBar are both TopNavigationLayout fields. getRoot always returns
 * rootView.
 */
public final class ActivityCardsPageBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final GenericLoading loader;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView pageContent;

  @NonNull
  public final TopNavigationLayout paymentCardsPageTopBar;

  public ActivityCardsPageBinding(@NonNull TopNavigationLayout rootView,
      @NonNull GenericLoading loader, @NonNull SingleContextPoolEpoxyRecyclerView pageContent,
      @NonNull TopNavigationLayout paymentCardsPageTopBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.pageContent = pageContent;
    this.paymentCardsPageTopBar = paymentCardsPageTopBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
