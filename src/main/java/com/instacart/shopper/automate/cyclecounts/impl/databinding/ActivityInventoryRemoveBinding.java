package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.PrimaryInsetButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

/**
 * Typed references to the views of the inventory removal screen, assigned once and declared
 * non-null.
 */
public final class ActivityInventoryRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryInsetButton inventoryRemoveButton;

  @NonNull
  public final RecyclerView removeInventoryList;

  @NonNull
  public final FullScreenLoading removeInventoryLoading;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * No two parameters share a type, so argument order mistakes fail to compile. Any field added to
   * the class must also be added here.
   */
  public ActivityInventoryRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryInsetButton inventoryRemoveButton,
      @NonNull RecyclerView removeInventoryList,
      @NonNull FullScreenLoading removeInventoryLoading,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.inventoryRemoveButton = inventoryRemoveButton;
    this.removeInventoryList = removeInventoryList;
    this.removeInventoryLoading = removeInventoryLoading;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the ConstraintLayout that holds the other four views.
    return rootView;
  }
}
