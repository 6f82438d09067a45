/*
 * Binds the add_on_item_sheet layout to typed view references. Either inflate overload builds the
 * view tree from the layout and hands its root to bind. bind looks up four required children by
 * id, casts the root to ConstraintLayout and passes everything to the constructor. The constructor
 * only stores references, so bind is where presence is checked, and calling the constructor
 * directly skips that check.
 */
package com.instacart.shopper.shopping.list.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.shopping.list.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

public final class AddOnItemSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RowView addItemWithinShoppingInfoRow;
  public final RowView moreTimeInfoRow;
  public final RowView moreTipInfoRow;
  public final View topImageView;

  public AddOnItemSheetBinding(ConstraintLayout rootView, RowView firstRow, RowView secondRow,
      RowView thirdRow, View extraView) {
    this.rootView = rootView;
    this.addItemWithinShoppingInfoRow = firstRow;
    this.moreTimeInfoRow = secondRow;
    this.moreTipInfoRow = thirdRow;
    this.topImageView = extraView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static AddOnItemSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddOnItemSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it while
        // leaving attachment to the next step; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.add_on_item_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static AddOnItemSheetBinding bind(View rootView) {
        // The zero is always replaced before any break, so the error below always names a real id.
        int id = 0;
        missingId: {
            id = R.id.add_item_within_shopping_info_row;
            RowView firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.more_time_info_row;
            RowView secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.more_tip_info_row;
            RowView thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            id = R.id.top_image_view;
            View extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new AddOnItemSheetBinding((ConstraintLayout) rootView, firstRow, secondRow, thirdRow, extraView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
