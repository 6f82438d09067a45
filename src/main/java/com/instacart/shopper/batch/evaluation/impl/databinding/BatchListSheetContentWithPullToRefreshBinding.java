/*
 * Holds typed references to the views inside a BatchListSheetView, the same view type the map
 * fragment binding exposes as batchListSheet. Only bind is offered. It takes a root that is
 * already built, finds eight children by id, wraps one of them in its own nested binding, and
 * casts the root to BatchListSheetView before calling the constructor. The first child not found
 * stops the search and is reported by its id name.
 */
package com.instacart.shopper.batch.evaluation.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.evaluation.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetView;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;
import com.instacart.shopper.ids.shopper.sheet.expanding.ExpandingSheetView;
import com.instacart.shopper.lfw.dashboard.LfwDashboardView;
import com.instacart.shopper.lfw.databinding.LfwGoOnlineButtonBinding;

public final class BatchListSheetContentWithPullToRefreshBinding implements ViewBinding {
  @NonNull
  public final BatchListSheetView rootView;

  @NonNull
  public final EpoxyWorkaroundRecyclerView batchListView;

  @NonNull
  public final DesignTextView callToActionButton;

  @NonNull
  public final ExpandingSheetView expandingSheet;

  @NonNull
  public final LfwDashboardView lfwDashboard;

  /**
   * Unlike the other fields, this is a binding rather than a view. Reach the included layout's
   * views through it, or its root through getRoot.
   */
  @NonNull
  public final LfwGoOnlineButtonBinding lfwGoOnlineButtonLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DividerView sheetHeaderDivider;

  @NonNull
  public final FrameLayout toastContainer;

  /**
   * Takes every view already resolved; bind is the path that checks each one is present before
   * calling this.
   */
  public BatchListSheetContentWithPullToRefreshBinding(@NonNull BatchListSheetView rootView,
      @NonNull EpoxyWorkaroundRecyclerView batchListView,
      @NonNull DesignTextView callToActionButton, @NonNull ExpandingSheetView expandingSheet,
      @NonNull LfwDashboardView lfwDashboard, @NonNull LfwGoOnlineButtonBinding lfwGoOnlineButtonLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull DividerView sheetHeaderDivider,
      @NonNull FrameLayout toastContainer) {
    this.rootView = rootView;
    this.batchListView = batchListView;
    this.callToActionButton = callToActionButton;
    this.expandingSheet = expandingSheet;
    this.lfwDashboard = lfwDashboard;
    this.lfwGoOnlineButtonLayout = lfwGoOnlineButtonLayout;
    this.refreshLayout = refreshLayout;
    this.sheetHeaderDivider = sheetHeaderDivider;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchListSheetContentWithPullToRefreshBinding bind(View rootView) {
        // Updated before each lookup so the exception message names the id that failed.
        int id = 0;
        missingId: {
            // Example: if batch_list_view is found but call_to_action_button is not, id holds
            // call_to_action_button when the block breaks, and that name appears in the message.
            id = R.id.batch_list_view;
            EpoxyWorkaroundRecyclerView batchListView = ViewBindings.findChildViewById(rootView, id);
            if (batchListView == null) {
                break missingId;
            }
            id = R.id.call_to_action_button;
            DesignTextView callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }
            id = R.id.expanding_sheet;
            ExpandingSheetView expandingSheet = ViewBindings.findChildViewById(rootView, id);
            if (expandingSheet == null) {
                break missingId;
            }
            id = R.id.lfw_dashboard;
            LfwDashboardView lfwDashboard = ViewBindings.findChildViewById(rootView, id);
            if (lfwDashboard == null) {
                break missingId;
            }
            id = R.id.lfw_go_online_button_layout;
            // Looked up as a plain View because the included layout is bound separately on the
            // next step.
            View lfwGoOnlineButtonLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (lfwGoOnlineButtonLayoutView == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind is never handed null.
            LfwGoOnlineButtonBinding lfwGoOnlineButtonLayout = LfwGoOnlineButtonBinding.bind(lfwGoOnlineButtonLayoutView);
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.sheet_header_divider;
            DividerView sheetHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (sheetHeaderDivider == null) {
                break missingId;
            }
            id = R.id.toast_container;
            FrameLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
            if (toastContainer == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the bound view is not a
            // BatchListSheetView.
            return new BatchListSheetContentWithPullToRefreshBinding((BatchListSheetView) rootView, batchListView, callToActionButton, expandingSheet, lfwDashboard, lfwGoOnlineButtonLayout, refreshLayout, sheetHeaderDivider, toastContainer);
        }
        // Reached only through a break. The resource name comes from the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
