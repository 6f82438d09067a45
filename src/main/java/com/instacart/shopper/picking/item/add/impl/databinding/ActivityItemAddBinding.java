/*
 * Wraps an already inflated item-add screen and keeps direct references to its thirteen views, so
 * callers do not repeat id lookups. The static bind method searches for twelve child views by id
 * in a fixed order and stops at the first one that is absent. When all twelve are found, it builds
 * the binding with the root cast to ConstraintLayout, and getRoot hands that same root back. Every
 * reference is final and set once, so a binding reflects the view tree as it stood when it was
 * bound.
 */
package com.instacart.shopper.picking.item.add.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.add.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.selectors.Checkbox;
import com.instacart.design.selectors.PillsContainer;
import com.instacart.design.view.DesignTextView;

public final class ActivityItemAddBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns this exact object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowView addItemLocaleBannerRow;

  @NonNull
  public final FooterButton btnAddItem;

  @NonNull
  public final Checkbox cbContainsAlcohol;

  @NonNull
  public final Input inputName;

  @NonNull
  public final Input inputPrice;

  @NonNull
  public final Input inputWeightOrQuantity;

  @NonNull
  public final TopNavigationLayout navigationLayout;

  @NonNull
  public final DesignTextView note;

  @NonNull
  public final PillsContainer pillsContainer;

  @NonNull
  public final RowView rowNoAlcohol;

  @NonNull
  public final RowView rowSubTitle;

  @NonNull
  public final RowView rowTotal;

  /**
   * Stores each reference as given, with no null checks, because the NonNull annotations only
   * inform tools. Going through bind is what ensures that every argument was actually found.
   */
  public ActivityItemAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowView addItemLocaleBannerRow, @NonNull FooterButton btnAddItem,
      @NonNull Checkbox cbContainsAlcohol, @NonNull Input inputName, @NonNull Input inputPrice,
      @NonNull Input inputWeightOrQuantity, @NonNull TopNavigationLayout navigationLayout,
      @NonNull DesignTextView note, @NonNull PillsContainer pillsContainer,
      @NonNull RowView rowNoAlcohol, @NonNull RowView rowSubTitle, @NonNull RowView rowTotal) {
    this.rootView = rootView;
    this.addItemLocaleBannerRow = addItemLocaleBannerRow;
    this.btnAddItem = btnAddItem;
    this.cbContainsAlcohol = cbContainsAlcohol;
    this.inputName = inputName;
    this.inputPrice = inputPrice;
    this.inputWeightOrQuantity = inputWeightOrQuantity;
    this.navigationLayout = navigationLayout;
    this.note = note;
    this.pillsContainer = pillsContainer;
    this.rowNoAlcohol = rowNoAlcohol;
    this.rowSubTitle = rowSubTitle;
    this.rowTotal = rowTotal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemAddBinding bind(View rootView) {
        // Holds the id looked up most recently. When the block is left early, it still names the
        // missing view, and the error message below depends on that.
        int id = 0;
        // Breaking out of this labeled block skips the return and falls through to the throw, so
        // one exit serves every missing view.
        missingId: {
            // Lookups run in this order, and the first absent view ends the search. If both the
            // banner row and the total row were missing, only the banner row would be reported.
            id = R.id.add_item_locale_banner_row;
            RowView addItemLocaleBannerRow = ViewBindings.findChildViewById(rootView, id);
            if (addItemLocaleBannerRow == null) {
                break missingId;
            }
            id = R.id.btnAddItem;
            FooterButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
            if (btnAddItem == null) {
                break missingId;
            }
            id = R.id.cb_contains_alcohol;
            Checkbox cbContainsAlcohol = ViewBindings.findChildViewById(rootView, id);
            if (cbContainsAlcohol == null) {
                break missingId;
            }
            id = R.id.input_name;
            Input inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }
            id = R.id.input_price;
            Input inputPrice = ViewBindings.findChildViewById(rootView, id);
            if (inputPrice == null) {
                break missingId;
            }
            id = R.id.input_weight_or_quantity;
            Input inputWeightOrQuantity = ViewBindings.findChildViewById(rootView, id);
            if (inputWeightOrQuantity == null) {
                break missingId;
            }
            id = com.instacart.shopper.picking.item.refundsurvey.impl.R.id.navigationLayout;
            TopNavigationLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }
            id = R.id.note;
            DesignTextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }
            id = R.id.pills_container;
            PillsContainer pillsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pillsContainer == null) {
                break missingId;
            }
            id = R.id.row_no_alcohol;
            RowView rowNoAlcohol = ViewBindings.findChildViewById(rootView, id);
            if (rowNoAlcohol == null) {
                break missingId;
            }
            id = R.id.row_sub_title;
            RowView rowSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowSubTitle == null) {
                break missingId;
            }
            id = R.id.row_total;
            RowView rowTotal = ViewBindings.findChildViewById(rootView, id);
            if (rowTotal == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child view was found.
            return new ActivityItemAddBinding((ConstraintLayout) rootView, addItemLocaleBannerRow, btnAddItem, cbContainsAlcohol, inputName, inputPrice, inputWeightOrQuantity, navigationLayout, note, pillsContainer, rowNoAlcohol, rowSubTitle, rowTotal);
        }
        // getResourceName turns the id into a package:type/entry string. For example, if only
        // row_total were missing, id would still hold R.id.row_total and the message would end in
        // id/row_total.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
