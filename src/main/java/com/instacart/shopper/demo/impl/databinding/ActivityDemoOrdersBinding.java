/*
 * Binds the demo orders activity layout, whose root is a TopNavigationLayout, to typed fields for
 * its recycler view, refresh layout and top navigation bar. Both inflate overloads build the view
 * tree from the layout and pass its root to bind. bind looks up each child by id and builds the
 * binding only when all three are found; otherwise it throws, naming the first missing id.
 * Instances are immutable holders, and getRoot returns the root given at construction.
 */
package com.instacart.shopper.demo.impl.databinding;

import com.instacart.shopper.demo.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityDemoOrdersBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView demoOrdersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityDemoOrdersBinding(@NonNull TopNavigationLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView demoOrdersRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.demoOrdersRecyclerView = demoOrdersRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-supplied layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root; passing true
    // to LayoutInflater would return the parent instead, and the cast in bind would then apply to
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_demo_orders, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoOrdersBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    missingId: {
      id = R.id.demo_orders_recycler_view;
      SingleContextPoolEpoxyRecyclerView demoOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demoOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_nav_bar;
      TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root view itself must be a
      // TopNavigationLayout, or this cast throws ClassCastException.
      return new ActivityDemoOrdersBinding((TopNavigationLayout) rootView, demoOrdersRecyclerView, refreshLayout, topNavBar);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/name form, so a
    // missing refresh layout is reported under its refresh_layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
