package com.instacart.shopper.store.status.impl.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * Add marker views to markers, not to markersContainer. A HorizontalScrollView can hold only one
 * direct child.
 */
public final class EpoxyBagInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RowView info;

  @NonNull
  public final LinearLayout markers;

  @NonNull
  public final HorizontalScrollView markersContainer;

  public EpoxyBagInfoBinding(@NonNull LinearLayout rootView, @NonNull RowView info,
      @NonNull LinearLayout markers, @NonNull HorizontalScrollView markersContainer) {
    this.rootView = rootView;
    this.info = info;
    this.markers = markers;
    this.markersContainer = markersContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
