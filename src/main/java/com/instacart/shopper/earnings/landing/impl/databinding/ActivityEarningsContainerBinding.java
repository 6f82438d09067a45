package com.instacart.shopper.earnings.landing.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only the root FrameLayout, with no child view fields.
 */
public final class ActivityEarningsContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityEarningsContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same FrameLayout passed to the constructor.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
