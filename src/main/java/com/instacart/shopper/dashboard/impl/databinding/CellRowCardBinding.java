package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.dashboard.view.RowCardCell;

/**
 * Minimal binding: the RowCardCell root and one RowView, both non-null and set only by the
 * constructor.
 */
public final class CellRowCardBinding implements ViewBinding {
  @NonNull
  public final RowCardCell rootView;

  @NonNull
  public final RowView row;

  public CellRowCardBinding(@NonNull RowCardCell rootView, @NonNull RowView row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
