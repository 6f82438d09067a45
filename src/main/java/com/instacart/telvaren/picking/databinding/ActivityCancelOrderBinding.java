package com.instacart.telvaren.picking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

/**
 * Holds direct references to the cancel-order layout's views, so callers skip repeated lookups.
 * getRoot returns the ConstraintLayout.
 */
public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelOrderBackButton;

  @NonNull
  public final TMRow cancelOrderCallCustomer;

  @NonNull
  public final Button cancelOrderCancelButton;

  @NonNull
  public final TMRow cancelOrderHeader;

  @NonNull
  public final TMRow cancelOrderTextCustomer;

  /**
   * Hosts Compose sheet content inside this view-based screen.
   */
  @NonNull
  public final ComposeView sheetCompose;

  public ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelOrderBackButton, @NonNull TMRow cancelOrderCallCustomer,
      @NonNull Button cancelOrderCancelButton, @NonNull TMRow cancelOrderHeader,
      @NonNull TMRow cancelOrderTextCustomer, @NonNull ComposeView sheetCompose) {
    this.rootView = rootView;
    this.cancelOrderBackButton = cancelOrderBackButton;
    this.cancelOrderCallCustomer = cancelOrderCallCustomer;
    this.cancelOrderCancelButton = cancelOrderCancelButton;
    this.cancelOrderHeader = cancelOrderHeader;
    this.cancelOrderTextCustomer = cancelOrderTextCustomer;
    this.sheetCompose = sheetCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
