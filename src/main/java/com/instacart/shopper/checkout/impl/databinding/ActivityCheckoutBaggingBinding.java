/*
 * Keeps four views as final fields: a root ConstraintLayout, a footer button, a top navigation bar
 * and an Epoxy recycler view; getRoot returns the root layout as the ViewBinding contract
 * requires.
 */
package com.instacart.shopper.checkout.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityCheckoutBaggingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FooterButton nextBtn;

  public final SingleContextPoolEpoxyRecyclerView recycler;

  public final TopNavigationLayout topNavBar;

  /**
   * The parameter order differs from the field order, with topNavBar third and recycler fourth, so
   * callers passing arguments by position must follow this signature.
   */
  public ActivityCheckoutBaggingBinding(ConstraintLayout rootView, FooterButton nextBtn,
      TopNavigationLayout topNavBar, SingleContextPoolEpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.recycler = recycler;
    this.topNavBar = topNavBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
