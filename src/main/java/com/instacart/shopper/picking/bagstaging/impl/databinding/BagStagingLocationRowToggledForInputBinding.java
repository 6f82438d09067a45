/*
 * Binds an existing location-row layout, one that shows an entry list, a stepper and a title row,
 * to typed fields. bind is the only factory, so the layout must be inflated elsewhere and its root
 * passed in. bind looks up the three children by id in turn and passes them with the root to the
 * constructor, and getRoot returns that root.
 */
package com.instacart.shopper.picking.bagstaging.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagstaging.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.StepperView;
import com.instacart.design.row.RowView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class BagStagingLocationRowToggledForInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so passing any other root
   * view type throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView bagStagingLocationRowToggledEntryRv;

  public final StepperView bagStagingLocationRowToggledStepper;

  public final RowView bagStagingLocationRowToggledTitleRow;

  /**
   * Stores the given views as they are, with no null checks; only bind ensures that all of them
   * were found.
   */
  public BagStagingLocationRowToggledForInputBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView bagStagingLocationRowToggledEntryRv,
      StepperView bagStagingLocationRowToggledStepper,
      RowView bagStagingLocationRowToggledTitleRow) {
    this.rootView = rootView;
    this.bagStagingLocationRowToggledEntryRv = bagStagingLocationRowToggledEntryRv;
    this.bagStagingLocationRowToggledStepper = bagStagingLocationRowToggledStepper;
    this.bagStagingLocationRowToggledTitleRow = bagStagingLocationRowToggledTitleRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BagStagingLocationRowToggledForInputBinding bind(View rootView) {
        // Holds the id of the current lookup so the exception message can name it. If the entry
        // list and the stepper exist but the title row does not, the message gives the title row's
        // resource name and no binding is made.
        int id = 0;
        missingId: {
            id = R.id.bag_staging_location_row_toggled_entry_rv;
            SingleContextPoolEpoxyRecyclerView bagStagingLocationRowToggledEntryRv = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingLocationRowToggledEntryRv == null) {
                break missingId;
            }
            id = R.id.bag_staging_location_row_toggled_stepper;
            StepperView bagStagingLocationRowToggledStepper = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingLocationRowToggledStepper == null) {
                break missingId;
            }
            id = R.id.bag_staging_location_row_toggled_title_row;
            RowView bagStagingLocationRowToggledTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (bagStagingLocationRowToggledTitleRow == null) {
                break missingId;
            }
            return new BagStagingLocationRowToggledForInputBinding((ConstraintLayout) rootView, bagStagingLocationRowToggledEntryRv, bagStagingLocationRowToggledStepper, bagStagingLocationRowToggledTitleRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
