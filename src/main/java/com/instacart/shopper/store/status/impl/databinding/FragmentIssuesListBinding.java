package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binding for the issues list; content, loading and swipeRefresh are stored as given.
 */
public final class FragmentIssuesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView content;

  @NonNull
  public final GenericLoading loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * No two parameters share a type here, so the compiler rejects a misordered call.
   */
  public FragmentIssuesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView content, @NonNull GenericLoading loading,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
