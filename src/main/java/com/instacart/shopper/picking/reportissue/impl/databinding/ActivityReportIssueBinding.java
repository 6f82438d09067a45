/*
 * Holds direct references to the report-issue activity layout's root ConstraintLayout and its
 * button, top navigation and Epoxy recycler children. Either inflate overload inflates the layout,
 * optionally attaches it, and hands the root to bind, which finds each child by id and builds the
 * instance. The constructor takes the toolbar before the recycler, so callers must match that
 * parameter order.
 */
package com.instacart.shopper.picking.reportissue.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.reportissue.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isReportIssueButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isReportIssueRecycler;

  @NonNull
  public final TopNavigationLayout isReportIssueToolbar;

  public ActivityReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isReportIssueButton,
      @NonNull TopNavigationLayout isReportIssueToolbar,
      @NonNull SingleContextPoolEpoxyRecyclerView isReportIssueRecycler) {
    this.rootView = rootView;
    this.isReportIssueButton = isReportIssueButton;
    this.isReportIssueRecycler = isReportIssueRecycler;
    this.isReportIssueToolbar = isReportIssueToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static ActivityReportIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the parent only supplies layout params; attaching
        // happens below, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityReportIssueBinding bind(View rootView) {
        // id is set before each lookup so that, when a lookup returns null and breaks out of the
        // labeled block, it still holds the id of the missing view for the exception message.
        int id = 0;
        missingId: {
            id = R.id.is_reportIssue_button;
            Button isReportIssueButton = ViewBindings.findChildViewById(rootView, id);
            if (isReportIssueButton == null) {
                break missingId;
            }
            id = R.id.is_reportIssue_toolbar;
            TopNavigationLayout isReportIssueToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isReportIssueToolbar == null) {
                break missingId;
            }
            id = R.id.is_reportIssue_recycler;
            SingleContextPoolEpoxyRecyclerView isReportIssueRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isReportIssueRecycler == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityReportIssueBinding((ConstraintLayout) rootView, isReportIssueButton, isReportIssueToolbar, isReportIssueRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
