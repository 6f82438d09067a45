/*
 * Inflates or wraps the small item layout and exposes its root and four child views, a badge image
 * and three rows, as final fields. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order: badge, customer note, item row, replacement item row. The first lookup that
 * returns null stops the search, and the error names that id.
 */
package com.instacart.shopper.picking.item.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.view.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

public final class FulfillmentItemSmallBinding implements ViewBinding {
  @NonNull
  public final ItemViewSmall rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RowView customerNote;

  @NonNull
  public final RowView itemRow;

  @NonNull
  public final RowView replacementItemRow;

  public FulfillmentItemSmallBinding(@NonNull ItemViewSmall rootView, @NonNull ImageView badge,
      @NonNull RowView customerNote, @NonNull RowView itemRow,
      @NonNull RowView replacementItemRow) {
    this.rootView = rootView;
    this.badge = badge;
    this.customerNote = customerNote;
    this.itemRow = itemRow;
    this.replacementItemRow = replacementItemRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Passes a null parent, so the layout root's params are not resolved against any container.
     */
    public static FulfillmentItemSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FulfillmentItemSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand below, so a true flag needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fulfillment_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static FulfillmentItemSmallBinding bind(View rootView) {
        // The zero start value is overwritten before any lookup, so a failure always names a real
        // id.
        int id = 0;
        missingId: {
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.customer_note;
            RowView customerNote = ViewBindings.findChildViewById(rootView, id);
            if (customerNote == null) {
                break missingId;
            }
            id = R.id.item_row;
            RowView itemRow = ViewBindings.findChildViewById(rootView, id);
            if (itemRow == null) {
                break missingId;
            }
            id = R.id.replacement_item_row;
            RowView replacementItemRow = ViewBindings.findChildViewById(rootView, id);
            if (replacementItemRow == null) {
                break missingId;
            }
            // The root cast runs only after all four children are found; a root of another type
            // throws ClassCastException.
            return new FulfillmentItemSmallBinding((ItemViewSmall) rootView, badge, customerNote, itemRow, replacementItemRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
