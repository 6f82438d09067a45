package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binds the shift-day screen views; getRoot returns the ConstraintLayout root.
 */
public final class ShiftDayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView shiftDayList;

  /**
   * When driven through show() and hide(), this bar waits out minimum delays so short loads do not
   * flash it.
   */
  public final ContentLoadingProgressBar shiftDayProgress;

  public final Toolbar shiftDayToolbar;

  public ShiftDayBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView shiftDayList,
      ContentLoadingProgressBar shiftDayProgress, Toolbar shiftDayToolbar) {
    this.rootView = rootView;
    this.shiftDayList = shiftDayList;
    this.shiftDayProgress = shiftDayProgress;
    this.shiftDayToolbar = shiftDayToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
