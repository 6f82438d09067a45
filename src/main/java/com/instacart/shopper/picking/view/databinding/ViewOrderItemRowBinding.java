/*
 * Binds the order item row layout, rooted at an ISOrderItemRowView, and exposes nine of its child
 * views as fields. bind walks twelve ids in a fixed order, recording each id before its lookup so
 * a failure can name it, and builds the binding only once every lookup succeeds.
 * ViewOrderItemBinding reaches this class by finding the row inside its own layout and calling
 * bind on it, so a gap in this layout also surfaces as this class's exception to that caller.
 */
package com.instacart.shopper.picking.view.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView;
import com.instacart.shopper.picking.view.ISBadgeTextView;
import com.instacart.shopper.picking.view.ISCustomerNoteView;
import com.instacart.shopper.picking.view.ISOrderItemRowView;
import com.instacart.shopper.picking.view.ISStatusLabelLayout;
import com.instacart.shopper.picking.view.R;

public final class ViewOrderItemRowBinding implements ViewBinding {
  public final ISOrderItemRowView rootView;

  public final CheckBox orderItemCheckbox;

  public final DesignTextView orderItemOrderAheadPickupNumber;

  public final ISBadgeTextView orderItemRowBadgeTextview;

  public final DesignTextView orderItemRowDescriptionTextview;

  public final ISCustomerNoteView orderItemRowInstructionsTextview;

  public final DesignTextView orderItemRowNameTextview;

  public final ItemLocationView orderItemRowNfcLocation;

  public final ImageView orderItemRowPhotoImageview;

  public final ISStatusLabelLayout orderItemStatusLayout;

  public ViewOrderItemRowBinding(ISOrderItemRowView rootView,
      CheckBox orderItemCheckbox, DesignTextView orderItemOrderAheadPickupNumber,
      ISBadgeTextView orderItemRowBadgeTextview,
      DesignTextView orderItemRowDescriptionTextview,
      ISCustomerNoteView orderItemRowInstructionsTextview,
      DesignTextView orderItemRowNameTextview, ItemLocationView orderItemRowNfcLocation,
      ImageView orderItemRowPhotoImageview,
      ISStatusLabelLayout orderItemStatusLayout) {
    this.rootView = rootView;
    this.orderItemCheckbox = orderItemCheckbox;
    this.orderItemOrderAheadPickupNumber = orderItemOrderAheadPickupNumber;
    this.orderItemRowBadgeTextview = orderItemRowBadgeTextview;
    this.orderItemRowDescriptionTextview = orderItemRowDescriptionTextview;
    this.orderItemRowInstructionsTextview = orderItemRowInstructionsTextview;
    this.orderItemRowNameTextview = orderItemRowNameTextview;
    this.orderItemRowNfcLocation = orderItemRowNfcLocation;
    this.orderItemRowPhotoImageview = orderItemRowPhotoImageview;
    this.orderItemStatusLayout = orderItemStatusLayout;
  }

  /**
   * Narrows the return type to ISOrderItemRowView, so callers can use the row view's own methods
   * without a cast.
   */
  @Override
  public ISOrderItemRowView getRoot() {
    return rootView;
  }

  public static ViewOrderItemRowBinding bind(View rootView) {
    // id is set before each lookup and not after, so at a break it still names the view that came
    // back null.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent the message names the
      // earliest one in this sequence.
      id = R.id.order_item_checkbox;
      CheckBox orderItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCheckbox == null) {
        break missingId;
      }

      id = R.id.order_item_orderAhead_pickupNumber;
      DesignTextView orderItemOrderAheadPickupNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderItemOrderAheadPickupNumber == null) {
        break missingId;
      }

      // The action button is required for bind to succeed but is not passed to the constructor, so
      // no field exposes it.
      id = R.id.order_item_row_action_button;
      Button orderItemRowActionButton = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowActionButton == null) {
        break missingId;
      }

      id = R.id.order_item_row_badge_textview;
      ISBadgeTextView orderItemRowBadgeTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowBadgeTextview == null) {
        break missingId;
      }

      // Barriers are looked up like any view; a layout without this id makes bind throw even
      // though the binding keeps no reference to it.
      id = R.id.order_item_row_bottom_barrier;
      Barrier orderItemRowBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowBottomBarrier == null) {
        break missingId;
      }

      id = R.id.order_item_row_description_textview;
      DesignTextView orderItemRowDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.order_item_row_instructions_textview;
      ISCustomerNoteView orderItemRowInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowInstructionsTextview == null) {
        break missingId;
      }

      id = R.id.order_item_row_name_textview;
      DesignTextView orderItemRowNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowNameTextview == null) {
        break missingId;
      }

      id = R.id.order_item_row_nfc_location;
      ItemLocationView orderItemRowNfcLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowNfcLocation == null) {
        break missingId;
      }

      id = R.id.order_item_row_photo_imageview;
      ImageView orderItemRowPhotoImageview = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRowPhotoImageview == null) {
        break missingId;
      }

      // Same as the bottom barrier: it is checked for presence only and not stored.
      id = R.id.order_item_status_barrier;
      Barrier orderItemStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderItemStatusBarrier == null) {
        break missingId;
      }

      id = R.id.order_item_status_layout;
      ISStatusLabelLayout orderItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemStatusLayout == null) {
        break missingId;
      }

      // The cast needs the root to be an ISOrderItemRowView; any other view type fails here with
      // ClassCastException after all twelve lookups have passed.
      return new ViewOrderItemRowBinding((ISOrderItemRowView) rootView, orderItemCheckbox,
          orderItemOrderAheadPickupNumber, orderItemRowBadgeTextview,
          orderItemRowDescriptionTextview, orderItemRowInstructionsTextview,
          orderItemRowNameTextview, orderItemRowNfcLocation, orderItemRowPhotoImageview,
          orderItemStatusLayout);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
