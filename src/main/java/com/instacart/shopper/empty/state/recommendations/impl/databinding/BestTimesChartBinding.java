package com.instacart.shopper.empty.state.recommendations.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.charts.barchart.BarChartView;

/**
 * Exposes only the chart and the ConstraintLayout root. Both are stored unchanged, with no null
 * checks.
 */
public final class BestTimesChartBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BarChartView bttsChart;

  public BestTimesChartBinding(ConstraintLayout rootView, BarChartView bttsChart) {
    this.rootView = rootView;
    this.bttsChart = bttsChart;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
