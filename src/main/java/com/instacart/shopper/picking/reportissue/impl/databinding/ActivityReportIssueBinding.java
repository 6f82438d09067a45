package com.instacart.shopper.picking.reportissue.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of the report-issue screen as fields, so callers reach them without repeated
 * lookups. Every field is non-null.
 */
public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isReportIssueButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isReportIssueRecycler;

  @NonNull
  public final TopNavigationLayout isReportIssueToolbar;

  /**
   * The toolbar parameter comes before the recycler, unlike the field order, so callers must pass
   * arguments in this order.
   */
  public ActivityReportIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isReportIssueButton,
      @NonNull TopNavigationLayout isReportIssueToolbar,
      @NonNull SingleContextPoolEpoxyRecyclerView isReportIssueRecycler) {
    this.rootView = rootView;
    this.isReportIssueButton = isReportIssueButton;
    this.isReportIssueRecycler = isReportIssueRecycler;
    this.isReportIssueToolbar = isReportIssueToolbar;
  }

  /**
   * Returns the root layout that owns the three child views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
