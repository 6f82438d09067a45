/*
 * Turns the activity_metric_user_feedback layout into typed view fields. Either inflate overload
 * builds the tree and hands its root to bind. bind looks up five children by id, casts the root to
 * TopNavigationLayout and passes all six to the constructor. Every field is final, so a binding
 * keeps the views it was built with.
 */
package com.instacart.shopper.performance.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.performance.impl.R;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityMetricUserFeedbackBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final Group isShopperMetricsDashboardError;

  public final SwipeRefreshLayout isShopperMetricsDashboardRefresh;

  public final Button isShopperMetricsDashboardRetry;

  public final RecyclerView isShopperMetricsUserFeedbackContent;

  /**
   * Found under rootView by the rootLayout id with findChildViewById, which searches only the
   * root's children and their subtrees. It is therefore a different view from rootView, even
   * though both share a type.
   */
  public final TopNavigationLayout rootLayout;

  public ActivityMetricUserFeedbackBinding(TopNavigationLayout rootView,
      Group isShopperMetricsDashboardError, SwipeRefreshLayout isShopperMetricsDashboardRefresh,
      Button isShopperMetricsDashboardRetry, RecyclerView isShopperMetricsUserFeedbackContent,
      TopNavigationLayout rootLayout) {
    this.rootView = rootView;
    this.isShopperMetricsDashboardError = isShopperMetricsDashboardError;
    this.isShopperMetricsDashboardRefresh = isShopperMetricsDashboardRefresh;
    this.isShopperMetricsDashboardRetry = isShopperMetricsDashboardRetry;
    this.isShopperMetricsUserFeedbackContent = isShopperMetricsUserFeedbackContent;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Passes a null parent and no attachment, so the returned root is detached and the caller must
     * add it to a hierarchy.
     */
    public static ActivityMetricUserFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout's own root rather than parent.
     * addView then does the attaching, so parent must be non-null whenever attachToParent is true.
     */
    public static ActivityMetricUserFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_metric_user_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMetricUserFeedbackBinding bind(View rootView) {
        int id = 0;
        // Each lookup stores its id first, and a null result breaks to the throw with id still
        // naming that view. Lookups run in order: if the refresh layout and the retry button are
        // both absent, only the refresh id is reported.
        missingId: {
            id = R.id.is_shopperMetrics_dashboard_error;
            Group isShopperMetricsDashboardError = ViewBindings.findChildViewById(rootView, id);
            if (isShopperMetricsDashboardError == null) {
                break missingId;
            }
            id = R.id.is_shopperMetrics_dashboard_refresh;
            SwipeRefreshLayout isShopperMetricsDashboardRefresh = ViewBindings.findChildViewById(rootView, id);
            if (isShopperMetricsDashboardRefresh == null) {
                break missingId;
            }
            id = R.id.is_shopperMetrics_dashboard_retry;
            Button isShopperMetricsDashboardRetry = ViewBindings.findChildViewById(rootView, id);
            if (isShopperMetricsDashboardRetry == null) {
                break missingId;
            }
            id = R.id.is_shopperMetrics_user_feedback_content;
            RecyclerView isShopperMetricsUserFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (isShopperMetricsUserFeedbackContent == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            TopNavigationLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a TopNavigationLayout.
            return new ActivityMetricUserFeedbackBinding((TopNavigationLayout) rootView, isShopperMetricsDashboardError, isShopperMetricsDashboardRefresh, isShopperMetricsDashboardRetry, isShopperMetricsUserFeedbackContent, rootLayout);
        }
        // getResourceName turns the int id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
