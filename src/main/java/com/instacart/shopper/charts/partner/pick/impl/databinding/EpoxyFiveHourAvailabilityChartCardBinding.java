package com.instacart.shopper.charts.partner.pick.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.charts.barchart.BarChartView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartFooterView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeaderView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartLegendView;
import com.telvaren.coreui.views.PercentProgressBarView;

/**
 * Same card shape as the capacity-off card, but with a PercentProgressBarView in the place of the
 * orders-lost text.
 */
public final class EpoxyFiveHourAvailabilityChartCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BarChartView chart;

  @NonNull
  public final ChartFooterView footer;

  @NonNull
  public final ChartHeaderView header;

  @NonNull
  public final ChartLegendView legend;

  @NonNull
  public final PercentProgressBarView progressBar;

  @NonNull
  public final DesignTextView updatedAt;

  /**
   * Arguments map one-to-one onto final fields; code that builds this binding must supply all
   * seven views.
   */
  public EpoxyFiveHourAvailabilityChartCardBinding(@NonNull CardView rootView,
      @NonNull BarChartView chart, @NonNull ChartFooterView footer,
      @NonNull ChartHeaderView header, @NonNull ChartLegendView legend,
      @NonNull PercentProgressBarView progressBar, @NonNull DesignTextView updatedAt) {
    this.rootView = rootView;
    this.chart = chart;
    this.footer = footer;
    this.header = header;
    this.legend = legend;
    this.progressBar = progressBar;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Callers attach this CardView root, not the chart or progress bar, to a parent.
    return rootView;
  }
}
