/*
 * Builds a typed holder for the order-issues screen layout. The inflate overloads load the layout
 * resource and funnel into bind, which finds the order-issues view, report-issue view, send button
 * and top navigation child by id and checks that each exists. Every instance built through inflate
 * or bind therefore comes from a lookup that found all four children. Its root is the layout's top
 * view cast to TopNavigationLayout, separate from the topNavLayout child found by id.
 */
package com.instacart.shopper.order.issues.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.order.issues.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.order.issues.OrderIssuesView;
import com.instacart.shopper.order.issues.ReportIssueView;

public final class ActivityOrderIssuesBinding implements ViewBinding {
    /**
     * The view bind received, cast; getRoot returns it.
     */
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

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityOrderIssuesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityOrderIssuesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the binding controls attachment below; passing
        // attachToParent true with a null parent throws NullPointerException here.
        View root = inflater.inflate(R.layout.activity_order_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityOrderIssuesBinding bind(View rootView) {
        // Holds the id last looked up, so after a break it names the child that was missing.
        int id = 0;
        missingId: {
            id = R.id.order_issues_view;
            OrderIssuesView orderIssuesView = ViewBindings.findChildViewById(rootView, id);
            if (orderIssuesView == null) {
                break missingId;
            }
            id = R.id.report_issue_view;
            ReportIssueView reportIssueView = ViewBindings.findChildViewById(rootView, id);
            if (reportIssueView == null) {
                break missingId;
            }
            id = R.id.send_to_instacart;
            Button sendToInstacart = ViewBindings.findChildViewById(rootView, id);
            if (sendToInstacart == null) {
                break missingId;
            }
            id = R.id.top_nav_layout;
            TopNavigationLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
            if (topNavLayout == null) {
                break missingId;
            }
            // A root that is not a TopNavigationLayout makes this cast throw ClassCastException.
            return new ActivityOrderIssuesBinding((TopNavigationLayout) rootView, orderIssuesView, reportIssueView, sendToInstacart, topNavLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
