package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.PrimaryInsetButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

/**
 * Typed references to the views of the inventory count screen, each assigned once and never
 * reassigned.
 */
public final class ActivityInventoryCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RowView infoRow;

  @NonNull
  public final PrimaryInsetButton inventoryCountButton;

  @NonNull
  public final Input inventoryCountInput;

  @NonNull
  public final FulfillmentItemView inventoryCountItem;

  @NonNull
  public final FullScreenLoading inventoryLoading;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * The eight parameter types all differ, so a misordered call is caught at compile time. A new
   * view needs a new field, a new parameter and an assignment here, kept in step.
   */
  public ActivityInventoryCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull RowView infoRow,
      @NonNull PrimaryInsetButton inventoryCountButton, @NonNull Input inventoryCountInput,
      @NonNull FulfillmentItemView inventoryCountItem, @NonNull FullScreenLoading inventoryLoading,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.content = content;
    this.infoRow = infoRow;
    this.inventoryCountButton = inventoryCountButton;
    this.inventoryCountInput = inventoryCountInput;
    this.inventoryCountItem = inventoryCountItem;
    this.inventoryLoading = inventoryLoading;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Callers attach this root. The child fields only reach views inside the tree it heads.
    return rootView;
  }
}
