package com.instacart.shopper.charts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Both fields are typed BarChart. getRoot returns rootView, the view callers attach to a parent.
 */
public final class IsBarChartBinding implements ViewBinding {
  @NonNull
  public final BarChart rootView;

  @NonNull
  public final BarChart barChart;

  public IsBarChartBinding(@NonNull BarChart rootView, @NonNull BarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
