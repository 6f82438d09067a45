/*
 * View binding for the time-off create or edit layout: six children under a ConstraintLayout root,
 * namely a bottom Button, start date, end date and header rows, an ErrorRetryView and a
 * ProgressBar. inflate builds the tree and hands it to bind. bind looks up the children in the
 * constructor's parameter order and returns a binding only if every one is found.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;
import com.telvaren.coreui.views.ErrorRetryView;

public final class ActivityTimeOffCreateOrEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button timeOffCreateOrEditBottomButtons;

  /**
   * The end date row comes before the start date row, and the constructor and bind keep that same
   * order, so positional arguments must not be swapped.
   */
  public final TMRow timeOffCreateOrEditEndDate;

  public final ErrorRetryView timeOffCreateOrEditErrorView;

  public final TMRow timeOffCreateOrEditHeader;

  public final ProgressBar timeOffCreateOrEditLoading;

  public final TMRow timeOffCreateOrEditStartDate;

  /**
   * Arguments are positional and three of them share the TMRow type, so the compiler cannot catch
   * a swapped end date, header or start date.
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

    public static ActivityTimeOffCreateOrEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeOffCreateOrEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_time_off_create_or_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTimeOffCreateOrEditBinding bind(View rootView) {
        // id carries the last id tried out of the labeled block, which is how the throw below
        // learns which view was missing.
        int id = 0;
        missingId: {
            id = R.id.time_off_create_or_edit_bottom_buttons;
            Button timeOffCreateOrEditBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditBottomButtons == null) {
                break missingId;
            }
            // The ids ending in endDate, errorView and startDate use camel case inside snake case
            // names and must match the layout resource exactly.
            id = R.id.time_off_create_or_edit_endDate;
            TMRow timeOffCreateOrEditEndDate = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditEndDate == null) {
                break missingId;
            }
            id = R.id.time_off_create_or_edit_errorView;
            ErrorRetryView timeOffCreateOrEditErrorView = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditErrorView == null) {
                break missingId;
            }
            id = R.id.time_off_create_or_edit_header;
            TMRow timeOffCreateOrEditHeader = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditHeader == null) {
                break missingId;
            }
            id = R.id.time_off_create_or_edit_loading;
            ProgressBar timeOffCreateOrEditLoading = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditLoading == null) {
                break missingId;
            }
            id = R.id.time_off_create_or_edit_startDate;
            TMRow timeOffCreateOrEditStartDate = ViewBindings.findChildViewById(rootView, id);
            if (timeOffCreateOrEditStartDate == null) {
                break missingId;
            }
            // Runs only after all six lookups are non-null; the root must be a ConstraintLayout or
            // the cast throws.
            return new ActivityTimeOffCreateOrEditBinding((ConstraintLayout) rootView, timeOffCreateOrEditBottomButtons, timeOffCreateOrEditEndDate, timeOffCreateOrEditErrorView, timeOffCreateOrEditHeader, timeOffCreateOrEditLoading, timeOffCreateOrEditStartDate);
        }
        // For example, if only the loading bar is absent, the first four lookups pass, id is
        // time_off_create_or_edit_loading, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
