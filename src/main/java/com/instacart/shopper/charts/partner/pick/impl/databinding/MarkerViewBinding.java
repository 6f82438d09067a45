package com.instacart.shopper.charts.partner.pick.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Exposes two ConstraintLayouts; getRoot returns rootView, while markerRoot is a separate field.
 */
public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout markerRoot;

  public MarkerViewBinding(@NonNull ConstraintLayout rootView, @NonNull DesignTextView view,
      @NonNull ConstraintLayout markerRoot) {
    this.rootView = rootView;
    this.markerRoot = markerRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
