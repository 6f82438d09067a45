package com.instacart.shopper.checkout.barcode.fullscreen.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * doneButton is the design-system Button, not android.widget.Button. Imports must keep that
 * distinction.
 */
public final class ActivityFullscreenTrackingCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button doneButton;

  public final ImageView fullscreenBarcodeIv;

  public final DesignTextView fullscreenBarcodeValueTv;

  public final ImageView fullscreenBarcodeWarehouseLogo;

  /**
   * The two ImageView parameters sit apart but share a type. Swapping the barcode and warehouse
   * logo arguments compiles yet binds the wrong views.
   */
  public ActivityFullscreenTrackingCardBinding(ConstraintLayout rootView,
      Button doneButton, ImageView fullscreenBarcodeIv,
      DesignTextView fullscreenBarcodeValueTv,
      ImageView fullscreenBarcodeWarehouseLogo) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.fullscreenBarcodeIv = fullscreenBarcodeIv;
    this.fullscreenBarcodeValueTv = fullscreenBarcodeValueTv;
    this.fullscreenBarcodeWarehouseLogo = fullscreenBarcodeWarehouseLogo;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
