package com.instacart.shopper.charts.partner.pick.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvaren.coreui.views.ExpandableTextView;

/**
 * Holds the chart footer's views so callers reach the chevron and expandable text through fields
 * instead of looking them up each time.
 */
public final class ChartFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView footerChevron;

  @NonNull
  public final ExpandableTextView footerText;

  public ChartFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView footerChevron, @NonNull ExpandableTextView footerText) {
    this.rootView = rootView;
    this.footerChevron = footerChevron;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Callers attach this ConstraintLayout root, not the chevron or text, to a parent.
    return rootView;
  }
}
