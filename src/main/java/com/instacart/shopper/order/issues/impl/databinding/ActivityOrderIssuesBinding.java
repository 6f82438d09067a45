package com.instacart.shopper.order.issues.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.order.issues.OrderIssuesView;
import com.instacart.shopper.order.issues.ReportIssueView;

/**
 * Holds the views of the order-issues screen, each stored as passed with no null checks.
 */
public final class ActivityOrderIssuesBinding implements ViewBinding {
    public final TopNavigationLayout rootView;
    public final OrderIssuesView orderIssuesView;
    public final ReportIssueView reportIssueView;
    public final Button sendToInstacart;
    public final TopNavigationLayout topNavLayout;

    public ActivityOrderIssuesBinding(TopNavigationLayout rootView, OrderIssuesView orderIssuesView,
            ReportIssueView reportIssueView, Button sendToInstacart, TopNavigationLayout topNavLayout) {
        this.rootView = rootView;
        this.orderIssuesView = orderIssuesView;
        this.reportIssueView = reportIssueView;
        this.sendToInstacart = sendToInstacart;
        this.topNavLayout = topNavLayout;
    }

    /**
     * Returns rootView, not topNavLayout, although both fields are TopNavigationLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
