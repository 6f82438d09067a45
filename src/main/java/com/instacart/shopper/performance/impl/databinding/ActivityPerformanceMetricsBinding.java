/*
 * Binds the activity_performance_metrics layout: a FrameLayout root holding a list, a spinner and
 * a top navigation bar. inflate produces the tree and delegates to bind, which checks the three
 * children in order and builds the binding only when all are present. The first child missing ends
 * the lookups with a NullPointerException naming it.
 */
package com.instacart.shopper.performance.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.performance.impl.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityPerformanceMetricsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView isPerfMetricsList;

  public final ProgressBar isPerfMetricsSpinner;

  /**
   * Unlike rootView, this is found by id under the root rather than being the root itself.
   */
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

    public static ActivityPerformanceMetricsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPerformanceMetricsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added to parent
        // afterward, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_performance_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityPerformanceMetricsBinding bind(View rootView) {
        int id = 0;
        // Example: with the list and spinner present but no top nav, id ends as
        // performance_metrics_top_nav. The break skips the return, and the throw names that id.
        missingId: {
            id = R.id.is_perfMetrics_list;
            RecyclerView isPerfMetricsList = ViewBindings.findChildViewById(rootView, id);
            if (isPerfMetricsList == null) {
                break missingId;
            }
            id = R.id.is_perfMetrics_spinner;
            ProgressBar isPerfMetricsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (isPerfMetricsSpinner == null) {
                break missingId;
            }
            id = R.id.performance_metrics_top_nav;
            TopNavigationLayout performanceMetricsTopNav = ViewBindings.findChildViewById(rootView, id);
            if (performanceMetricsTopNav == null) {
                break missingId;
            }
            // The FrameLayout cast fails with ClassCastException for any other root type.
            return new ActivityPerformanceMetricsBinding((FrameLayout) rootView, isPerfMetricsList, isPerfMetricsSpinner, performanceMetricsTopNav);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
