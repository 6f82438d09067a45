package com.instacart.shopper.charts.partner.pick.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Typed references to the chart header's two leading and two trailing labels, all under one
 * ConstraintLayout root.
 */
public final class ChartHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView leadingLabel;

  @NonNull
  public final DesignTextView leadingLabel2;

  @NonNull
  public final DesignTextView trailingLabel;

  @NonNull
  public final DesignTextView trailingLabel2;

  /**
   * Every field is final, so a binding keeps pointing at the views it was built with; new views
   * need a new binding.
   */
  public ChartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView leadingLabel, @NonNull DesignTextView leadingLabel2,
      @NonNull DesignTextView trailingLabel, @NonNull DesignTextView trailingLabel2) {
    this.rootView = rootView;
    this.leadingLabel = leadingLabel;
    this.leadingLabel2 = leadingLabel2;
    this.trailingLabel = trailingLabel;
    this.trailingLabel2 = trailingLabel2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
