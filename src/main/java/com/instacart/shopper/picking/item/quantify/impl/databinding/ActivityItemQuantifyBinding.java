/*
 * Holds direct references to nineteen views of the item quantify layout, below a FrameLayout root.
 * bind finds each view by id in a fixed order and passes them all to the constructor, which only
 * stores them. The two inflate methods build the view tree first and then hand it to bind. Callers
 * reach the tree through getRoot and the public final fields, which never change after
 * construction. A layout that lacks any listed id fails in bind rather than yielding a partly
 * filled binding.
 */
package com.instacart.shopper.picking.item.quantify.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.quantify.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.DividerView;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

public final class ActivityItemQuantifyBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the inflated root to FrameLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShopperComposeView quantifyModalSheet;

  @NonNull
  public final DividerView quantifyOriginalItemDivider;

  @NonNull
  public final ItemViewSmall quantifyOriginalItemRow;

  @NonNull
  public final RowView quantifyOriginalItemRowSection;

  @NonNull
  public final ShopperComposeView quantifyPartialReplacementInformation;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * view shows or hides that whole set at once.
   */
  @NonNull
  public final Group quantifyQuantityGroup;

  @NonNull
  public final Input quantifyQuantityInput;

  @NonNull
  public final SectionView quantifyQuantitySection;

  @NonNull
  public final ShopperComposeView quantifyReplacementCompose;

  @NonNull
  public final DividerView quantifyReplacementItemDivider;

  @NonNull
  public final RowView quantifyReplacementItemRowSection;

  @NonNull
  public final ShopperComposeView quantifySubmitButton;

  /**
   * This is a Group like the quantity one: its visibility applies to each view the layout lists
   * under it.
   */
  @NonNull
  public final Group quantifyWeightGroup;

  @NonNull
  public final Input quantifyWeightInput;

  @NonNull
  public final SectionView quantifyWeightSection;

  @NonNull
  public final ShopperComposeView quantityHintText;

  @NonNull
  public final RowView scaleItemInfo;

  @NonNull
  public final TopNavigationLayout topNavBar;

  @NonNull
  public final ShopperComposeView weightHintText;

  public ActivityItemQuantifyBinding(@NonNull FrameLayout rootView,
      @NonNull ShopperComposeView quantifyModalSheet, @NonNull DividerView quantifyOriginalItemDivider,
      @NonNull ItemViewSmall quantifyOriginalItemRow,
      @NonNull RowView quantifyOriginalItemRowSection,
      @NonNull ShopperComposeView quantifyPartialReplacementInformation,
      @NonNull Group quantifyQuantityGroup, @NonNull Input quantifyQuantityInput,
      @NonNull SectionView quantifyQuantitySection,
      @NonNull ShopperComposeView quantifyReplacementCompose,
      @NonNull DividerView quantifyReplacementItemDivider,
      @NonNull RowView quantifyReplacementItemRowSection,
      @NonNull ShopperComposeView quantifySubmitButton, @NonNull Group quantifyWeightGroup,
      @NonNull Input quantifyWeightInput, @NonNull SectionView quantifyWeightSection,
      @NonNull ShopperComposeView quantityHintText, @NonNull RowView scaleItemInfo,
      @NonNull TopNavigationLayout topNavBar, @NonNull ShopperComposeView weightHintText) {
    this.rootView = rootView;
    this.quantifyModalSheet = quantifyModalSheet;
    this.quantifyOriginalItemDivider = quantifyOriginalItemDivider;
    this.quantifyOriginalItemRow = quantifyOriginalItemRow;
    this.quantifyOriginalItemRowSection = quantifyOriginalItemRowSection;
    this.quantifyPartialReplacementInformation = quantifyPartialReplacementInformation;
    this.quantifyQuantityGroup = quantifyQuantityGroup;
    this.quantifyQuantityInput = quantifyQuantityInput;
    this.quantifyQuantitySection = quantifyQuantitySection;
    this.quantifyReplacementCompose = quantifyReplacementCompose;
    this.quantifyReplacementItemDivider = quantifyReplacementItemDivider;
    this.quantifyReplacementItemRowSection = quantifyReplacementItemRowSection;
    this.quantifySubmitButton = quantifySubmitButton;
    this.quantifyWeightGroup = quantifyWeightGroup;
    this.quantifyWeightInput = quantifyWeightInput;
    this.quantifyWeightSection = quantifyWeightSection;
    this.quantityHintText = quantityHintText;
    this.scaleItemInfo = scaleItemInfo;
    this.topNavBar = topNavBar;
    this.weightHintText = weightHintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * With no parent, LayoutInflater gives the root no parent LayoutParams, so its layout_
     * attributes are dropped until the caller attaches it somewhere.
     */
    public static ActivityItemQuantifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so the call returns the inflated root rather than the
     * parent, and bind searches the right tree. With attachToParent false, parent only supplies
     * LayoutParams for the root. With true, parent must be non-null or addView throws.
     */
    public static ActivityItemQuantifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_item_quantify, parent, false);
        // The view is attached before bind runs. If a lookup then fails, the root stays in parent
        // even though the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemQuantifyBinding bind(View rootView) {
        // The 0 only satisfies definite assignment. Every break happens after id is reassigned, so
        // the throw always names a real resource id.
        int id = 0;
        // Any failed lookup breaks out of this block past the return and lands on the throw. The
        // block can only end normally through the return at its end.
        missingId: {
            // Lookups follow constructor argument order and stop at the first absent id, so only
            // that one is reported. For example, if quantify_modal_sheet is found but
            // quantify_original_item_divider is not, id holds the divider's id at the break.
            id = R.id.quantify_modal_sheet;
            ShopperComposeView quantifyModalSheet = ViewBindings.findChildViewById(rootView, id);
            if (quantifyModalSheet == null) {
                break missingId;
            }
            id = R.id.quantify_original_item_divider;
            DividerView quantifyOriginalItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (quantifyOriginalItemDivider == null) {
                break missingId;
            }
            id = R.id.quantify_original_item_row;
            ItemViewSmall quantifyOriginalItemRow = ViewBindings.findChildViewById(rootView, id);
            if (quantifyOriginalItemRow == null) {
                break missingId;
            }
            id = R.id.quantify_original_item_row_section;
            RowView quantifyOriginalItemRowSection = ViewBindings.findChildViewById(rootView, id);
            if (quantifyOriginalItemRowSection == null) {
                break missingId;
            }
            id = R.id.quantify_partial_replacement_information;
            ShopperComposeView quantifyPartialReplacementInformation = ViewBindings.findChildViewById(rootView, id);
            if (quantifyPartialReplacementInformation == null) {
                break missingId;
            }
            // Resource names here mix camelCase and snake_case. Each must match the android:id in
            // the layout exactly, or the lookup returns null.
            id = R.id.quantify_quantityGroup;
            Group quantifyQuantityGroup = ViewBindings.findChildViewById(rootView, id);
            if (quantifyQuantityGroup == null) {
                break missingId;
            }
            id = R.id.quantify_quantityInput;
            // The result type is inferred from the assignment. A view that has this id but a
            // different class raises ClassCastException here instead of the missing-view error.
            Input quantifyQuantityInput = ViewBindings.findChildViewById(rootView, id);
            if (quantifyQuantityInput == null) {
                break missingId;
            }
            id = R.id.quantify_quantitySection;
            SectionView quantifyQuantitySection = ViewBindings.findChildViewById(rootView, id);
            if (quantifyQuantitySection == null) {
                break missingId;
            }
            id = R.id.quantify_replacement_compose;
            ShopperComposeView quantifyReplacementCompose = ViewBindings.findChildViewById(rootView, id);
            if (quantifyReplacementCompose == null) {
                break missingId;
            }
            id = R.id.quantify_replacement_item_divider;
            DividerView quantifyReplacementItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (quantifyReplacementItemDivider == null) {
                break missingId;
            }
            id = R.id.quantify_replacement_item_row_section;
            RowView quantifyReplacementItemRowSection = ViewBindings.findChildViewById(rootView, id);
            if (quantifyReplacementItemRowSection == null) {
                break missingId;
            }
            id = R.id.quantify_submitButton;
            ShopperComposeView quantifySubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (quantifySubmitButton == null) {
                break missingId;
            }
            id = R.id.quantify_weightGroup;
            Group quantifyWeightGroup = ViewBindings.findChildViewById(rootView, id);
            if (quantifyWeightGroup == null) {
                break missingId;
            }
            id = R.id.quantify_weightInput;
            Input quantifyWeightInput = ViewBindings.findChildViewById(rootView, id);
            if (quantifyWeightInput == null) {
                break missingId;
            }
            id = R.id.quantify_weightSection;
            SectionView quantifyWeightSection = ViewBindings.findChildViewById(rootView, id);
            if (quantifyWeightSection == null) {
                break missingId;
            }
            id = R.id.quantity_hint_text;
            ShopperComposeView quantityHintText = ViewBindings.findChildViewById(rootView, id);
            if (quantityHintText == null) {
                break missingId;
            }
            id = R.id.scale_item_info;
            RowView scaleItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (scaleItemInfo == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // This is the last lookup. Reaching the return means none of the nineteen views was
            // null.
            id = R.id.weight_hint_text;
            ShopperComposeView weightHintText = ViewBindings.findChildViewById(rootView, id);
            if (weightHintText == null) {
                break missingId;
            }
            // The FrameLayout cast runs only after all lookups succeed. A root of another type
            // throws ClassCastException here, after every child was already found.
            return new ActivityItemQuantifyBinding((FrameLayout) rootView, quantifyModalSheet, quantifyOriginalItemDivider, quantifyOriginalItemRow, quantifyOriginalItemRowSection, quantifyPartialReplacementInformation, quantifyQuantityGroup, quantifyQuantityInput, quantifyQuantitySection, quantifyReplacementCompose, quantifyReplacementItemDivider, quantifyReplacementItemRowSection, quantifySubmitButton, quantifyWeightGroup, quantifyWeightInput, quantifyWeightSection, quantityHintText, scaleItemInfo, topNavBar, weightHintText);
        }
        // getResourceName turns the numeric id into package:type/name form. A missing weight
        // input, for example, yields a message ending in ":id/quantify_weightInput".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
