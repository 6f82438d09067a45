package com.instacart.shopper.receipt.scan.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.scan.BarcodeScanView;

/**
 * Holds the root and three child views. All fields are final, so a binding always refers to the
 * views it was built with.
 */
public final class IsActivityReceiptScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarcodeScanView isReceiptScanBarcodeLayout;

  @NonNull
  public final Button isReceiptScanFooterButton;

  @NonNull
  public final TopNavigationLayout isReceiptScanTopNav;

  public IsActivityReceiptScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeScanView isReceiptScanBarcodeLayout,
      @NonNull Button isReceiptScanFooterButton,
      @NonNull TopNavigationLayout isReceiptScanTopNav) {
    this.rootView = rootView;
    this.isReceiptScanBarcodeLayout = isReceiptScanBarcodeLayout;
    this.isReceiptScanFooterButton = isReceiptScanFooterButton;
    this.isReceiptScanTopNav = isReceiptScanTopNav;
  }

  /**
   * Returns the ConstraintLayout root, never one of the child views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
