package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.EmptyStateView;
import com.instacart.shopper.dashboard.view.EmptyStateCardCell;

/**
 * Wraps the empty-state card: the root cell and the single EmptyStateView inside it, both
 * required.
 */
public final class CellEmptyStateCardBinding implements ViewBinding {
  @NonNull
  public final EmptyStateCardCell rootView;

  @NonNull
  public final EmptyStateView emptyState;

  public CellEmptyStateCardBinding(@NonNull EmptyStateCardCell rootView,
      @NonNull EmptyStateView emptyState) {
    this.rootView = rootView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
