package com.instacart.shopper.performance.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

/**
 * References to the metrics screen's views. The root is a FrameLayout, and the top navigation is
 * held as a separate field, so getRoot never returns it.
 */
public final class ActivityPerformanceMetricsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView isPerfMetricsList;

  public final ProgressBar isPerfMetricsSpinner;

  public final TopNavigationLayout performanceMetricsTopNav;

  public ActivityPerformanceMetricsBinding(FrameLayout rootView, RecyclerView isPerfMetricsList,
      ProgressBar isPerfMetricsSpinner, TopNavigationLayout performanceMetricsTopNav) {
    this.rootView = rootView;
    this.isPerfMetricsList = isPerfMetricsList;
    this.isPerfMetricsSpinner = isPerfMetricsSpinner;
    this.performanceMetricsTopNav = performanceMetricsTopNav;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
