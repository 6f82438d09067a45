/*
 * Holds references to the views of a cycle count items screen: an empty-state view, a full-screen
 * loading view, a RecyclerView and a top navigation layout. The constructor only stores its
 * arguments, and getRoot hands back rootView, which is itself a TopNavigationLayout.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.EmptyStateView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

public final class ActivityCycleCountItemsBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FullScreenLoading itemsListLoading;

  @NonNull
  public final TopNavigationLayout itemsListNav;

  @NonNull
  public final RecyclerView itemsListView;

  /**
   * All five arguments are marked non-null; rootView and itemsListNav share a type but are kept in
   * separate fields.
   */
  public ActivityCycleCountItemsBinding(@NonNull TopNavigationLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull FullScreenLoading itemsListLoading,
      @NonNull TopNavigationLayout itemsListNav, @NonNull RecyclerView itemsListView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.itemsListLoading = itemsListLoading;
    this.itemsListNav = itemsListNav;
    this.itemsListView = itemsListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
