/*
 * View binding for the time-off delete or edit layout, exposing two TMRow views and a ProgressBar
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind finds the
 * delete row, then the edit row, then the loading bar, and throws on the first one missing.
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

import com.instacart.trailmix.TMRow;

public final class ActivityTimeOffDeleteOrEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as TMRow; the binding stores it and wires no click handling.
   */
  public final TMRow timeOffDeleteOrEditDeleteButton;

  public final TMRow timeOffDeleteOrEditEditButton;

  public final ProgressBar timeOffDeleteOrEditLoading;

  /**
   * Both TMRow parameters share a type, so passing edit and delete in the wrong order compiles and
   * swaps them without any error.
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

    public static ActivityTimeOffDeleteOrEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeOffDeleteOrEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only shapes layout params, then adds the root once when
        // attachToParent is set; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_time_off_delete_or_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTimeOffDeleteOrEditBinding bind(View rootView) {
        // Each assignment to id comes before its lookup, so a break leaves id naming the view just
        // searched for.
        int id = 0;
        missingId: {
            id = R.id.time_off_delete_or_edit_delete_button;
            TMRow timeOffDeleteOrEditDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (timeOffDeleteOrEditDeleteButton == null) {
                break missingId;
            }
            id = R.id.time_off_delete_or_edit_edit_button;
            TMRow timeOffDeleteOrEditEditButton = ViewBindings.findChildViewById(rootView, id);
            if (timeOffDeleteOrEditEditButton == null) {
                break missingId;
            }
            id = R.id.time_off_delete_or_edit_loading;
            ProgressBar timeOffDeleteOrEditLoading = ViewBindings.findChildViewById(rootView, id);
            if (timeOffDeleteOrEditLoading == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout.
            return new ActivityTimeOffDeleteOrEditBinding((ConstraintLayout) rootView, timeOffDeleteOrEditDeleteButton, timeOffDeleteOrEditEditButton, timeOffDeleteOrEditLoading);
        }
        // For example, a tree with both rows but no progress bar throws with the name of
        // time_off_delete_or_edit_loading.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
