package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.row.RowView;
import com.instacart.design.selectors.PillsContainer;

/**
 * Binding for the orders screen. title is a RowView, pills a PillsContainer, and viewPager a
 * ViewPager2.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GenericLoading loading;

  @NonNull
  public final PillsContainer pills;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RowView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every parameter type differs, so the compiler catches a misordered argument; getRoot returns
   * the ConstraintLayout.
   */
  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericLoading loading, @NonNull PillsContainer pills,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RowView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.pills = pills;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
