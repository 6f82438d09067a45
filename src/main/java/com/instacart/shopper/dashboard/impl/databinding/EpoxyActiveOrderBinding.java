package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.telvaren.coreui.views.PercentProgressBarView;

/**
 * One active-order item: a title row and a percent progress bar. markersContainer is a
 * HorizontalScrollView and markers a LinearLayout; they are separate fields.
 */
public final class EpoxyActiveOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout markers;

  @NonNull
  public final HorizontalScrollView markersContainer;

  @NonNull
  public final PercentProgressBarView progressBar;

  @NonNull
  public final RowView title;

  public EpoxyActiveOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout markers,
      @NonNull HorizontalScrollView markersContainer, @NonNull PercentProgressBarView progressBar,
      @NonNull RowView title) {
    this.rootView = rootView;
    this.markers = markers;
    this.markersContainer = markersContainer;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
