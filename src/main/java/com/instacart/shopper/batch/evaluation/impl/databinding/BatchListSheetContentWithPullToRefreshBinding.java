package com.instacart.shopper.batch.evaluation.impl.databinding;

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

/**
 * Bundles the views of the batch list sheet content, whose root is itself a BatchListSheetView.
 * This gives direct access to the refreshable list, the dashboard and the go-online button.
 */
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
   * This is a nested binding for an included layout. Reach its views through this object, not
   * through lookups on rootView.
   */
  @NonNull
  public final LfwGoOnlineButtonBinding lfwGoOnlineButtonLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DividerView sheetHeaderDivider;

  @NonNull
  public final FrameLayout toastContainer;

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

  /**
   * Returns the root typed only as View. Callers that need BatchListSheetView methods should read
   * the rootView field instead of casting this.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
