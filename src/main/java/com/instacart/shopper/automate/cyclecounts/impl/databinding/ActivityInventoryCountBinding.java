/*
 * Binds the views of an inventory count screen inside a ConstraintLayout root: a scroll view, an
 * info row, a count input, a fulfillment item view, a submit button, a loading view and a top
 * navigation bar. The inflate overloads build the tree from activity_inventory_count and pass it
 * to bind. bind resolves seven child views by id in a fixed order and constructs the binding only
 * when all are present. getRoot then returns the same ConstraintLayout that bind received.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.cyclecounts.impl.R;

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
    return rootView;
  }

    /**
     * Uses no parent and no attachment; the caller places getRoot() in the hierarchy.
     */
    public static ActivityInventoryCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInventoryCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching happens on the next line instead, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_inventory_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityInventoryCountBinding bind(View rootView) {
        // Starts at 0 but is overwritten before each lookup, so at the throw it always holds the
        // id that failed.
        int id = 0;
        // Each break leaves this block and skips the return, reaching the throw below. For
        // example, if content is found but info_row is not, id equals R.id.info_row when the
        // exception is built.
        missingId: {
            id = R.id.content;
            ScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.info_row;
            RowView infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }
            id = R.id.inventory_count_button;
            PrimaryInsetButton inventoryCountButton = ViewBindings.findChildViewById(rootView, id);
            if (inventoryCountButton == null) {
                break missingId;
            }
            // Lookups stop at the first missing view, so views later in the sequence are not
            // searched.
            id = R.id.inventory_count_input;
            Input inventoryCountInput = ViewBindings.findChildViewById(rootView, id);
            if (inventoryCountInput == null) {
                break missingId;
            }
            id = R.id.inventory_count_item;
            FulfillmentItemView inventoryCountItem = ViewBindings.findChildViewById(rootView, id);
            if (inventoryCountItem == null) {
                break missingId;
            }
            id = R.id.inventory_loading;
            FullScreenLoading inventoryLoading = ViewBindings.findChildViewById(rootView, id);
            if (inventoryLoading == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, throwing ClassCastException if the layout's top
            // view is another type.
            return new ActivityInventoryCountBinding((ConstraintLayout) rootView, content, infoRow, inventoryCountButton, inventoryCountInput, inventoryCountItem, inventoryLoading, topNavBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
