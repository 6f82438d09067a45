package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class ActivityTimeOffDeleteOrEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TMRow timeOffDeleteOrEditDeleteButton;

  public final TMRow timeOffDeleteOrEditEditButton;

  public final ProgressBar timeOffDeleteOrEditLoading;

  /**
   * The delete and edit buttons are both TMRow, so argument order alone decides which field gets
   * which row. The compiler cannot catch a swap.
   */
  public ActivityTimeOffDeleteOrEditBinding(ConstraintLayout rootView,
      TMRow timeOffDeleteOrEditDeleteButton,
      TMRow timeOffDeleteOrEditEditButton,
      ProgressBar timeOffDeleteOrEditLoading) {
    this.rootView = rootView;
    this.timeOffDeleteOrEditDeleteButton = timeOffDeleteOrEditDeleteButton;
    this.timeOffDeleteOrEditEditButton = timeOffDeleteOrEditEditButton;
    this.timeOffDeleteOrEditLoading = timeOffDeleteOrEditLoading;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
