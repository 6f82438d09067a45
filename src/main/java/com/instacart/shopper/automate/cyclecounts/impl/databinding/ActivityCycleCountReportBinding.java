/*
 * Holds references to the views of a cycle count report screen: two buttons, a RecyclerView, a
 * full-screen loading view and a top navigation bar, all inside a ConstraintLayout root. The
 * constructor stores each argument unchanged in a final field, so the references never change
 * after construction, and getRoot returns the ConstraintLayout.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

public final class ActivityCycleCountReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button auditAnotherItem;

  @NonNull
  public final Button goToDashboard;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FullScreenLoading loading;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityCycleCountReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button auditAnotherItem, @NonNull Button goToDashboard,
      @NonNull RecyclerView listView, @NonNull FullScreenLoading loading,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.auditAnotherItem = auditAnotherItem;
    this.goToDashboard = goToDashboard;
    this.listView = listView;
    this.loading = loading;
    this.topNavBar = topNavBar;
  }

  /**
   * Returned typed as View; callers that need the ConstraintLayout type read the rootView field
   * directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
