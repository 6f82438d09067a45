package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.progress.TimelineStepView;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

/**
 * Typed references to the views of the item location verification screen. Every field is final and
 * declared non-null.
 */
public final class ActivityItemLocationVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final FooterButton footer;

  @NonNull
  public final RowView infoRow;

  @NonNull
  public final FullScreenLoading loading;

  @NonNull
  public final DesignTextView location;

  @NonNull
  public final FulfillmentItemView product;

  @NonNull
  public final TimelineStepView scanItemStep;

  @NonNull
  public final TimelineStepView scanLocationStep;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * scanItemStep and scanLocationStep are both TimelineStepView, so swapping them compiles and
   * shows each step's state on the other row. Pass item step first, then location step.
   */
  public ActivityItemLocationVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull FooterButton footer, @NonNull RowView infoRow,
      @NonNull FullScreenLoading loading, @NonNull DesignTextView location,
      @NonNull FulfillmentItemView product, @NonNull TimelineStepView scanItemStep,
      @NonNull TimelineStepView scanLocationStep, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.infoRow = infoRow;
    this.loading = loading;
    this.location = location;
    this.product = product;
    this.scanItemStep = scanItemStep;
    this.scanLocationStep = scanLocationStep;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The whole screen is attached through this root. The other fields only point into its tree.
    return rootView;
  }
}
