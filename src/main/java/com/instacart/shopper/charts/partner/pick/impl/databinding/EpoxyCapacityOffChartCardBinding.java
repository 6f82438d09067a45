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

/**
 * Binds the capacity-off card: bar chart, header, legend, footer, orders-lost text and updated-at
 * text under a CardView root.
 */
public final class EpoxyCapacityOffChartCardBinding implements ViewBinding {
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
  public final DesignTextView ordersLost;

  @NonNull
  public final DesignTextView updatedAt;

  /**
   * Each argument is stored unchanged in a final field; the binding never swaps or re-looks-up a
   * view after this.
   */
  public EpoxyCapacityOffChartCardBinding(@NonNull CardView rootView,
      @NonNull BarChartView chart, @NonNull ChartFooterView footer,
      @NonNull ChartHeaderView header, @NonNull ChartLegendView legend,
      @NonNull DesignTextView ordersLost, @NonNull DesignTextView updatedAt) {
    this.rootView = rootView;
    this.chart = chart;
    this.footer = footer;
    this.header = header;
    this.legend = legend;
    this.ordersLost = ordersLost;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The CardView root is what the hosting list attaches; the inner views stay reachable through
    // the fields.
    return rootView;
  }
}
