package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds the restage screen's views, each set once in the constructor. The fields are final, so a
 * binding never points at a different view later.
 */
public final class ActivityStagingBagRestageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView content;

  public final GenericLoading loading;

  public final ShopperComposeView slider;

  public final FrameLayout sliderContainer;

  public final TopNavigationLayout topNav;

  public ActivityStagingBagRestageBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView content, GenericLoading loading,
      ShopperComposeView slider, FrameLayout sliderContainer,
      TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.slider = slider;
    this.sliderContainer = sliderContainer;
    this.topNav = topNav;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, widened to View for ViewBinding.
   * Use rootView for layout-specific calls.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
