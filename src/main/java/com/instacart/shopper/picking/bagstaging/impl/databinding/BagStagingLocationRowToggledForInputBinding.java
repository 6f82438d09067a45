package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.StepperView;
import com.instacart.design.row.RowView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binds a title row, a stepper and a nested recycler. Nothing is checked here, so a null passed in
 * stays null in the matching field.
 */
public final class BagStagingLocationRowToggledForInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView bagStagingLocationRowToggledEntryRv;

  public final StepperView bagStagingLocationRowToggledStepper;

  public final RowView bagStagingLocationRowToggledTitleRow;

  public BagStagingLocationRowToggledForInputBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView bagStagingLocationRowToggledEntryRv,
      StepperView bagStagingLocationRowToggledStepper,
      RowView bagStagingLocationRowToggledTitleRow) {
    this.rootView = rootView;
    this.bagStagingLocationRowToggledEntryRv = bagStagingLocationRowToggledEntryRv;
    this.bagStagingLocationRowToggledStepper = bagStagingLocationRowToggledStepper;
    this.bagStagingLocationRowToggledTitleRow = bagStagingLocationRowToggledTitleRow;
  }

  /**
   * Returns rootView unchanged. Callers that need ConstraintLayout methods should use the field.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
