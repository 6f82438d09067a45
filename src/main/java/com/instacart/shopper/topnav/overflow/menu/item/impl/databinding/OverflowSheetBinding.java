/*
 * Wraps an inflated overflow sheet layout in a holder of typed view references. inflate creates
 * the view tree and hands it to bind. bind resolves each child by id in a fixed order and builds
 * the nested badge binding from the toolkit view. A missing view at any level surfaces as one
 * NullPointerException naming the id that failed.
 */
package com.instacart.shopper.topnav.overflow.menu.item.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.topnav.overflow.menu.item.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * View binding for the overflow sheet: the root, the nested safety toolkit binding and the batch
 * details, dashboard and help center rows.
 */
public final class OverflowSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BadgedSafetyToolkitBinding badgedSafetyToolkit;

  public final RowView batchDetails;

  public final RowView dashboard;

  public final RowView helpCenter;

  public OverflowSheetBinding(ConstraintLayout rootView,
      BadgedSafetyToolkitBinding badgedSafetyToolkit, RowView batchDetails,
      RowView dashboard, RowView helpCenter) {
    this.rootView = rootView;
    this.badgedSafetyToolkit = badgedSafetyToolkit;
    this.batchDetails = batchDetails;
    this.dashboard = dashboard;
    this.helpCenter = helpCenter;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static OverflowSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout root's params are not applied and the view is left detached.
        return inflate(inflater, null, false);
    }

    public static OverflowSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards attaches the view only when asked;
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.overflow_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root rather than the parent keeps every lookup inside this layout,
        // even after it is attached.
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static OverflowSheetBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.badged_safety_toolkit;
            View badgedSafetyToolkitView = ViewBindings.findChildViewById(rootView, id);
            if (badgedSafetyToolkitView == null) {
                break missingId;
            }
            // The nested bind does its own lookup inside the toolkit view, so a missing badge text
            // throws from there before batch_details is checked.
            BadgedSafetyToolkitBinding badgedSafetyToolkit = BadgedSafetyToolkitBinding.bind(badgedSafetyToolkitView);
            id = R.id.batch_details;
            RowView batchDetails = ViewBindings.findChildViewById(rootView, id);
            if (batchDetails == null) {
                break missingId;
            }
            id = R.id.dashboard;
            RowView dashboard = ViewBindings.findChildViewById(rootView, id);
            if (dashboard == null) {
                break missingId;
            }
            id = R.id.help_center;
            RowView helpCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpCenter == null) {
                break missingId;
            }
            // Reaching here means all four lookups succeeded; the root is assumed to be a
            // ConstraintLayout.
            return new OverflowSheetBinding((ConstraintLayout) rootView, badgedSafetyToolkit,
                batchDetails, dashboard, helpCenter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
