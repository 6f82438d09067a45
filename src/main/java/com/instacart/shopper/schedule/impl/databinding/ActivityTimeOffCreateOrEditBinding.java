package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;
import com.telvaren.coreui.views.ErrorRetryView;

/**
 * Views of the time-off create-or-edit screen, stored as given without null checks.
 */
public final class ActivityTimeOffCreateOrEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button timeOffCreateOrEditBottomButtons;

  public final TMRow timeOffCreateOrEditEndDate;

  public final ErrorRetryView timeOffCreateOrEditErrorView;

  public final TMRow timeOffCreateOrEditHeader;

  public final ProgressBar timeOffCreateOrEditLoading;

  public final TMRow timeOffCreateOrEditStartDate;

  /**
   * The header, start date and end date are all TMRow. Passing them in the wrong order still
   * compiles but puts the rows in the wrong fields, for example start and end swapped.
   */
  public ActivityTimeOffCreateOrEditBinding(ConstraintLayout rootView,
      Button timeOffCreateOrEditBottomButtons, TMRow timeOffCreateOrEditEndDate,
      ErrorRetryView timeOffCreateOrEditErrorView, TMRow timeOffCreateOrEditHeader,
      ProgressBar timeOffCreateOrEditLoading, TMRow timeOffCreateOrEditStartDate) {
    this.rootView = rootView;
    this.timeOffCreateOrEditBottomButtons = timeOffCreateOrEditBottomButtons;
    this.timeOffCreateOrEditEndDate = timeOffCreateOrEditEndDate;
    this.timeOffCreateOrEditErrorView = timeOffCreateOrEditErrorView;
    this.timeOffCreateOrEditHeader = timeOffCreateOrEditHeader;
    this.timeOffCreateOrEditLoading = timeOffCreateOrEditLoading;
    this.timeOffCreateOrEditStartDate = timeOffCreateOrEditStartDate;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
