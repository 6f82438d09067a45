package com.instacart.shopper.demo.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds direct references to the demo orders views. getRoot returns rootView, which has the same
 * type as topNavBar.
 */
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

}
