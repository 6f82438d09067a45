package com.instacart.shopper.automate.stow.impl.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * View references for the stow details screen. The content is a plain ComposeView and the slider
 * is a ShopperComposeView, next to the loading and navigation views.
 */
public final class ActivityStowDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView contentComposeView;

  public final GenericLoading stowDetailsLoading;

  public final TopNavigationLayout stowDetailsNav;

  public final ShopperComposeView stowDetailsSlider;

  /**
   * Stores the arguments as given, with no null checks. The fields are final, so binding different
   * views needs a new instance.
   */
  public ActivityStowDetailsBinding(ConstraintLayout rootView, ComposeView contentComposeView,
      GenericLoading stowDetailsLoading, TopNavigationLayout stowDetailsNav,
      ShopperComposeView stowDetailsSlider) {
    this.rootView = rootView;
    this.contentComposeView = contentComposeView;
    this.stowDetailsLoading = stowDetailsLoading;
    this.stowDetailsNav = stowDetailsNav;
    this.stowDetailsSlider = stowDetailsSlider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
