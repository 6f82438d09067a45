package com.instacart.shopper.charts.partner.pick.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.PillsContainer;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.charts.barchart.BarChartView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartFooterView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartHeaderView;
import com.instacart.shopper.charts_partner_pick.impl.views.ChartLegendView;

/**
 * Same card shape as the other chart cards, with a PillsContainer added next to the chart, header,
 * legend and footer.
 */
public final class EpoxySalesOrdersChartCardBinding implements ViewBinding {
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
  public final PillsContainer pills;

  @NonNull
  public final DesignTextView updatedAt;

  /**
   * Each view is kept as given in a final field, so replacing any one of them means building a new
   * binding.
   */
  public EpoxySalesOrdersChartCardBinding(@NonNull CardView rootView, @NonNull BarChartView chart,
      @NonNull ChartFooterView footer, @NonNull ChartHeaderView header,
      @NonNull ChartLegendView legend, @NonNull PillsContainer pills,
      @NonNull DesignTextView updatedAt) {
    this.rootView = rootView;
    this.chart = chart;
    this.footer = footer;
    this.header = header;
    this.legend = legend;
    this.pills = pills;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Callers attach this CardView root to a parent; the pills and chart remain reachable through
    // the fields.
    return rootView;
  }
}
