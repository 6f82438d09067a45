package com.instacart.shopper.picking.item.refundsurvey.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

/**
 * Views of the refund survey screen: a footer button, an Epoxy list and the top navigation. Each
 * is set once and is never null.
 */
public final class ActivityItemRefundSurveyV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton btnRefund;

  @NonNull
  public final EpoxyWorkaroundRecyclerView epoxyRecyclerview;

  @NonNull
  public final TopNavigationLayout navigationLayout;

  public ActivityItemRefundSurveyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton btnRefund,
      @NonNull EpoxyWorkaroundRecyclerView epoxyRecyclerview,
      @NonNull TopNavigationLayout navigationLayout) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.epoxyRecyclerview = epoxyRecyclerview;
    this.navigationLayout = navigationLayout;
  }

  /**
   * Returns the ConstraintLayout passed in as rootView, the view to hand to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
