/*
 * Binds the activity_perf_metrics_landing layout, whose root is a FrameLayout, to a list and a
 * spinner. inflate builds the tree and calls bind, which finds the two children by id and hands
 * them, with the cast root, to the constructor.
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

    public static ActivityPerfMetricsLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPerfMetricsLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView does the attaching here, not the inflater, so bind always gets the layout root;
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_perf_metrics_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityPerfMetricsLandingBinding bind(View rootView) {
        int id = 0;
        // A null lookup breaks here with id holding the last id tried, which is the missing one.
        // The spinner is checked only after the list is found.
        missingId: {
            id = R.id.is_perf_metric_landing;
            RecyclerView isPerfMetricLanding = ViewBindings.findChildViewById(rootView, id);
            if (isPerfMetricLanding == null) {
                break missingId;
            }
            id = R.id.is_perf_metric_spinner;
            ProgressBar isPerfMetricSpinner = ViewBindings.findChildViewById(rootView, id);
            if (isPerfMetricSpinner == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivityPerfMetricsLandingBinding((FrameLayout) rootView, isPerfMetricLanding, isPerfMetricSpinner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
