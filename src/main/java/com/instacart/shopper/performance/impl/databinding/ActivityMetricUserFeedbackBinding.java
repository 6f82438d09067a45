package com.instacart.shopper.performance.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Holds direct references to the views of the metric user feedback screen. getRoot returns
 * rootView, which is the view to attach or set as content.
 */
public final class ActivityMetricUserFeedbackBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final Group isShopperMetricsDashboardError;

  public final SwipeRefreshLayout isShopperMetricsDashboardRefresh;

  public final Button isShopperMetricsDashboardRetry;

  public final RecyclerView isShopperMetricsUserFeedbackContent;

  /**
   * rootLayout has the same type as rootView but is passed in separately, so the two may refer to
   * different views.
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
}
