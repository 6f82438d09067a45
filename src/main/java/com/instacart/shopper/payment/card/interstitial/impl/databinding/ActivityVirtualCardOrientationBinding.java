package com.instacart.shopper.payment.card.interstitial.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.orientations.Orientations;

/**
 * Both fields have type Orientations. getRoot returns rootView, never virtualCardOrientation.
 */
public final class ActivityVirtualCardOrientationBinding implements ViewBinding {
  @NonNull
  public final Orientations rootView;

  @NonNull
  public final Orientations virtualCardOrientation;

  /**
   * Arguments are stored without any checks.
   */
  public ActivityVirtualCardOrientationBinding(@NonNull Orientations rootView,
      @NonNull Orientations virtualCardOrientation) {
    this.rootView = rootView;
    this.virtualCardOrientation = virtualCardOrientation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
