package com.instacart.shopper.checkout.publix.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.scan.BarcodeScanView;

/**
 * Holds the views of one inflated layout. Every field is final and marked non-null, so whoever
 * builds it must supply each view once.
 */
public final class ActivityCheckoutPublixScanQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cannotScan;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final ImageView helperIcon;

  @NonNull
  public final BarcodeScanView scanView;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * Arguments are stored as given. Nothing checks for null here, so a null only fails later, when
   * that view is used.
   */
  public ActivityCheckoutPublixScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cannotScan, @NonNull ComposeView header, @NonNull ImageView helperIcon,
      @NonNull BarcodeScanView scanView, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.cannotScan = cannotScan;
    this.header = header;
    this.helperIcon = helperIcon;
    this.scanView = scanView;
    this.topNavBar = topNavBar;
  }

  /**
   * The ConstraintLayout is the view to attach, for example as activity content; the other fields
   * are children reached through it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
