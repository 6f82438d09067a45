package com.instacart.shopper.performance.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * References to the landing screen's views: a list and a spinner under a FrameLayout root, which
 * getRoot returns.
 */
public final class ActivityPerfMetricsLandingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView isPerfMetricLanding;

  public final ProgressBar isPerfMetricSpinner;

  public ActivityPerfMetricsLandingBinding(FrameLayout rootView,
      RecyclerView isPerfMetricLanding, ProgressBar isPerfMetricSpinner) {
    this.rootView = rootView;
    this.isPerfMetricLanding = isPerfMetricLanding;
    this.isPerfMetricSpinner = isPerfMetricSpinner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
