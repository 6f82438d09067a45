/*
 * View binding for the shift cancellation info layout, holding twelve child views under a
 * ConstraintLayout root: rows, a points bar, a button, an error retry view, a progress bar and two
 * LinearLayout containers. inflate builds the tree and delegates to bind, which resolves every
 * child by id in constructor order. It builds the binding only when all twelve are present. The
 * first absent id stops the lookup and is reported by resource name, so views after it are not
 * searched.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;
import com.telvaren.coreui.views.ErrorRetryView;
import com.telvaren.coreui.views.ISPointsBarView;

public final class ActivityShiftCancellationInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view; every child field below is found beneath it.
   */
  public final ConstraintLayout rootView;

  public final TMRow shiftCancellationInfoAttendancePoints;

  public final ISPointsBarView shiftCancellationInfoAttendancePointsBar;

  public final Button shiftCancellationInfoBottomButtons;

  public final TMRow shiftCancellationInfoDescription;

  public final ErrorRetryView shiftCancellationInfoErrorView;

  public final TMRow shiftCancellationInfoForgiveness;

  /**
   * Loading, error and content views are all held at once; the binding itself never changes their
   * visibility.
   */
  public final ProgressBar shiftCancellationInfoLoading;

  /**
   * Typed as a LinearLayout, while the two TMRow fields after it are found by their own ids from
   * the root, not read out of this container.
   */
  public final LinearLayout shiftCancellationInfoPointsTypeRadioButtons;

  public final TMRow shiftCancellationInfoRadioButtonAttendancePoints;

  public final TMRow shiftCancellationInfoRadioButtonSickPay;

  public final TMRow shiftCancellationInfoWarning;

  /**
   * Found separately from shiftCancellationInfoWarning; both are looked up from the root, so the
   * binding does not check that one sits inside the other.
   */
  public final LinearLayout shiftCancellationInfoWarningContainer;

  /**
   * Stores the given views as they are, with no null checks; bind is the path that ensures each
   * one is non-null.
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

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityShiftCancellationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShiftCancellationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only provides layout params, then attaches
        // once by hand. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_shift_cancellation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityShiftCancellationInfoBinding bind(View rootView) {
        // Starts at 0 but is overwritten before the first lookup, so the thrown message always
        // names a real id.
        int id = 0;
        missingId: {
            // Each step sets id before searching, so a break leaves id on the missing view. The
            // order here matches the constructor's parameter order.
            id = R.id.shift_cancellation_info_attendance_points;
            TMRow shiftCancellationInfoAttendancePoints = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoAttendancePoints == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_attendance_points_bar;
            ISPointsBarView shiftCancellationInfoAttendancePointsBar = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoAttendancePointsBar == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_bottom_buttons;
            // Button here is the imported design-system Button, not android.widget.Button. A view
            // with this id but another type throws ClassCastException on assignment.
            Button shiftCancellationInfoBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoBottomButtons == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_description;
            TMRow shiftCancellationInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoDescription == null) {
                break missingId;
            }
            // This id name puts errorView in camel case inside a snake case name; it must match
            // the layout exactly as written.
            id = R.id.shift_cancellation_info_errorView;
            ErrorRetryView shiftCancellationInfoErrorView = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoErrorView == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_forgiveness;
            TMRow shiftCancellationInfoForgiveness = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoForgiveness == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_loading;
            ProgressBar shiftCancellationInfoLoading = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoLoading == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_points_type_radio_buttons;
            LinearLayout shiftCancellationInfoPointsTypeRadioButtons = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoPointsTypeRadioButtons == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_radio_button_attendance_points;
            TMRow shiftCancellationInfoRadioButtonAttendancePoints = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoRadioButtonAttendancePoints == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_radio_button_sick_pay;
            TMRow shiftCancellationInfoRadioButtonSickPay = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoRadioButtonSickPay == null) {
                break missingId;
            }
            id = R.id.shift_cancellation_info_warning;
            TMRow shiftCancellationInfoWarning = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoWarning == null) {
                break missingId;
            }
            // This is the last lookup. For example, if every earlier view resolves but this one is
            // missing, the exception names shift_cancellation_info_warning_container.
            id = R.id.shift_cancellation_info_warning_container;
            LinearLayout shiftCancellationInfoWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (shiftCancellationInfoWarningContainer == null) {
                break missingId;
            }
            // Reached only after all twelve lookups succeed; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityShiftCancellationInfoBinding((ConstraintLayout) rootView, shiftCancellationInfoAttendancePoints, shiftCancellationInfoAttendancePointsBar, shiftCancellationInfoBottomButtons, shiftCancellationInfoDescription, shiftCancellationInfoErrorView, shiftCancellationInfoForgiveness, shiftCancellationInfoLoading, shiftCancellationInfoPointsTypeRadioButtons, shiftCancellationInfoRadioButtonAttendancePoints, shiftCancellationInfoRadioButtonSickPay, shiftCancellationInfoWarning, shiftCancellationInfoWarningContainer);
        }
        // getResourceName turns the int id into a package:type/entry string for the message, using
        // the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
