/*
 * Holds the views of the checkout screen: a recycler view and a top navigation layout, with a root
 * that is also typed as TopNavigationLayout.
 */
package com.instacart.shopper.checkout.rx.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityRxCheckoutBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final RecyclerView rxCheckoutRv;

  @NonNull
  public final TopNavigationLayout topNavigationLayout;

  /**
   * rootView and topNavigationLayout share one type, so the compiler cannot catch them passed in
   * swapped order; getRoot returns rootView.
   */
  public ActivityRxCheckoutBinding(@NonNull TopNavigationLayout rootView,
      @NonNull RecyclerView rxCheckoutRv, @NonNull TopNavigationLayout topNavigationLayout) {
    this.rootView = rootView;
    this.rxCheckoutRv = rxCheckoutRv;
    this.topNavigationLayout = topNavigationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
