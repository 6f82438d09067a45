/*
 * Binds the delivery status list layout, whose root is the top navigation layout and which
 * contains a swipe refresh container, a tab layout and a view pager. inflate builds the view tree
 * and hands it to bind. bind resolves each child by id, throws if one is absent, and stores the
 * views in final fields. rootView and topNav are the same object.
 */
package com.instacart.shopper.store.status.impl.databinding;

import com.instacart.shopper.store.status.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityDeliveryStatusListBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopNavigationLayout topNav;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityDeliveryStatusListBinding(@NonNull TopNavigationLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TopNavigationLayout topNav, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.topNav = topNav;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryStatusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.activity_delivery_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryStatusListBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Lookups run in field order, so with both swipe_refresh and view_pager absent the error names
    // swipe_refresh, the first one checked.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_nav;
      // The root view is the one with this id.
      TopNavigationLayout topNav = (TopNavigationLayout) rootView;
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDeliveryStatusListBinding((TopNavigationLayout) rootView, swipeRefresh, tabLayout, topNav, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
