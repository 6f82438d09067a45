package com.instacart.shopper.security.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of one inflated verification layout. rootView is the top ConstraintLayout that
 * getRoot() returns.
 */
public final class ActivityVerificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TopNavigationLayout toolbar;

  public final Button verifyAction;

  public final SingleContextPoolEpoxyRecyclerView verifyContent;

  /**
   * The parameter order differs from the field order, with verifyAction before toolbar. Positional
   * callers must follow this signature.
   */
  public ActivityVerificationBinding(ConstraintLayout rootView, Button verifyAction,
      TopNavigationLayout toolbar, SingleContextPoolEpoxyRecyclerView verifyContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.verifyAction = verifyAction;
    this.verifyContent = verifyContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
