package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root FrameLayout holds the button, progress bar and recycler. This Button is
 * android.widget.Button, not the design-system one.
 */
public final class IsActivityBypassActionrequiredBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button isBypassActionRequiredButton;

  public final ProgressBar isBypassActionRequiredProgress;

  public final RecyclerView isBypassActionRequiredRecycler;

  /**
   * Arguments follow field declaration order. Each has a distinct view type.
   */
  public IsActivityBypassActionrequiredBinding(FrameLayout rootView,
      Button isBypassActionRequiredButton,
      ProgressBar isBypassActionRequiredProgress,
      RecyclerView isBypassActionRequiredRecycler) {
    this.rootView = rootView;
    this.isBypassActionRequiredButton = isBypassActionRequiredButton;
    this.isBypassActionRequiredProgress = isBypassActionRequiredProgress;
    this.isBypassActionRequiredRecycler = isBypassActionRequiredRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
