/*
 * Binds a small chart layout: a ConstraintLayout root holding one BarChartView. Inflating builds
 * the view tree and passes its root to bind, which finds the chart by id and keeps it with the
 * root in final fields.
 */
package com.instacart.shopper.empty.state.recommendations.impl.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.charts.barchart.BarChartView;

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

  @NonNull
  public static BestTimesChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTimesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the fully qualified R class. Attach stays false so the layout root is returned for
    // bind, and attaching afterwards requires a non-null parent.
    View root = inflater.inflate(com.instacart.shopper.empty.state.recommendations.impl.R.layout.best_times_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static BestTimesChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.instacart.shopper.empty.state.recommendations.impl.R.id.btts_chart;
      BarChartView bttsChart = ViewBindings.findChildViewById(rootView, id);
      if (bttsChart == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout, while the chart is whichever
      // view below it carries btts_chart.
      return new BestTimesChartBinding((ConstraintLayout) rootView, bttsChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
