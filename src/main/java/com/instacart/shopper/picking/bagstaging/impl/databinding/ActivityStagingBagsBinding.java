package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Keeps direct references to this screen's views. Holding the binding after the screen is gone
 * keeps all of them reachable.
 */
public final class ActivityStagingBagsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TopNavigationLayout bagStagingNav;

  public final Button bagStagingNextBtn;

  public final RecyclerView bagStagingRv;

  public final MaterialCardView buttonHolder;

  public ActivityStagingBagsBinding(ConstraintLayout rootView,
      TopNavigationLayout bagStagingNav, Button bagStagingNextBtn,
      RecyclerView bagStagingRv, MaterialCardView buttonHolder) {
    this.rootView = rootView;
    this.bagStagingNav = bagStagingNav;
    this.bagStagingNextBtn = bagStagingNextBtn;
    this.bagStagingRv = bagStagingRv;
    this.buttonHolder = buttonHolder;
  }

  /**
   * Same object as rootView, widened to View to satisfy ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
