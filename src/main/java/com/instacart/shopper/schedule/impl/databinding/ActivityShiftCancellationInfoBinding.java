package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;
import com.telvaren.coreui.views.ErrorRetryView;
import com.telvaren.coreui.views.ISPointsBarView;

/**
 * Holds the views of the shift cancellation info screen. The constructor stores each one as given,
 * with no null checks and no type checks beyond the parameter types.
 */
public final class ActivityShiftCancellationInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TMRow shiftCancellationInfoAttendancePoints;

  public final ISPointsBarView shiftCancellationInfoAttendancePointsBar;

  public final Button shiftCancellationInfoBottomButtons;

  public final TMRow shiftCancellationInfoDescription;

  public final ErrorRetryView shiftCancellationInfoErrorView;

  public final TMRow shiftCancellationInfoForgiveness;

  public final ProgressBar shiftCancellationInfoLoading;

  public final LinearLayout shiftCancellationInfoPointsTypeRadioButtons;

  public final TMRow shiftCancellationInfoRadioButtonAttendancePoints;

  public final TMRow shiftCancellationInfoRadioButtonSickPay;

  public final TMRow shiftCancellationInfoWarning;

  public final LinearLayout shiftCancellationInfoWarningContainer;

  /**
   * Parameter order matters: six parameters are TMRow and two are LinearLayout. Swapping two of
   * the same type still compiles but binds the wrong views, for example the sick pay row into the
   * attendance points field.
   */
  public ActivityShiftCancellationInfoBinding(ConstraintLayout rootView,
      TMRow shiftCancellationInfoAttendancePoints,
      ISPointsBarView shiftCancellationInfoAttendancePointsBar,
      Button shiftCancellationInfoBottomButtons,
      TMRow shiftCancellationInfoDescription,
      ErrorRetryView shiftCancellationInfoErrorView,
      TMRow shiftCancellationInfoForgiveness,
      ProgressBar shiftCancellationInfoLoading,
      LinearLayout shiftCancellationInfoPointsTypeRadioButtons,
      TMRow shiftCancellationInfoRadioButtonAttendancePoints,
      TMRow shiftCancellationInfoRadioButtonSickPay,
      TMRow shiftCancellationInfoWarning,
      LinearLayout shiftCancellationInfoWarningContainer) {
    this.rootView = rootView;
    this.shiftCancellationInfoAttendancePoints = shiftCancellationInfoAttendancePoints;
    this.shiftCancellationInfoAttendancePointsBar = shiftCancellationInfoAttendancePointsBar;
    this.shiftCancellationInfoBottomButtons = shiftCancellationInfoBottomButtons;
    this.shiftCancellationInfoDescription = shiftCancellationInfoDescription;
    this.shiftCancellationInfoErrorView = shiftCancellationInfoErrorView;
    this.shiftCancellationInfoForgiveness = shiftCancellationInfoForgiveness;
    this.shiftCancellationInfoLoading = shiftCancellationInfoLoading;
    this.shiftCancellationInfoPointsTypeRadioButtons = shiftCancellationInfoPointsTypeRadioButtons;
    this.shiftCancellationInfoRadioButtonAttendancePoints = shiftCancellationInfoRadioButtonAttendancePoints;
    this.shiftCancellationInfoRadioButtonSickPay = shiftCancellationInfoRadioButtonSickPay;
    this.shiftCancellationInfoWarning = shiftCancellationInfoWarning;
    this.shiftCancellationInfoWarningContainer = shiftCancellationInfoWarningContainer;
  }

  /**
   * Returns the ConstraintLayout root, never one of the child views.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
