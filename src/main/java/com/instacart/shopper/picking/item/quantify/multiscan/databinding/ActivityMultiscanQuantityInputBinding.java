/*
 * Binds the ten child views of the multiscan quantity input layout: quantity and weight inputs
 * with their section labels, three text views for a general message and the scanned quantity and
 * weight, a constraint Group, a footer button and a top navigation bar. Unlike the other bindings
 * here it offers no inflate methods, so callers inflate the layout themselves and pass the root to
 * bind. Bind resolves all ten children before constructing the binding, so every field it sets is
 * non-null.
 */
package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.picking.item.quantify.multiscan.R;

public final class ActivityMultiscanQuantityInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView generalMsg;

  @NonNull
  public final SectionView quantityFoundLabel;

  @NonNull
  public final Input quantityInput;

  @NonNull
  public final DesignTextView scannedQuantity;

  @NonNull
  public final DesignTextView scannedWeight;

  @NonNull
  public final FooterButton submit;

  @NonNull
  public final TopNavigationLayout toolbar;

  /**
   * A ConstraintLayout Group; a visibility set on it is applied by its ConstraintLayout parent to
   * every view the group references.
   */
  @NonNull
  public final Group weightGroup;

  @NonNull
  public final Input weightInput;

  @NonNull
  public final SectionView weightLabel;

  public ActivityMultiscanQuantityInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView generalMsg, @NonNull SectionView quantityFoundLabel,
      @NonNull Input quantityInput, @NonNull DesignTextView scannedQuantity,
      @NonNull DesignTextView scannedWeight, @NonNull FooterButton submit,
      @NonNull TopNavigationLayout toolbar, @NonNull Group weightGroup,
      @NonNull Input weightInput, @NonNull SectionView weightLabel) {
    this.rootView = rootView;
    this.generalMsg = generalMsg;
    this.quantityFoundLabel = quantityFoundLabel;
    this.quantityInput = quantityInput;
    this.scannedQuantity = scannedQuantity;
    this.scannedWeight = scannedWeight;
    this.submit = submit;
    this.toolbar = toolbar;
    this.weightGroup = weightGroup;
    this.weightInput = weightInput;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityMultiscanQuantityInputBinding bind(@NonNull View rootView) {
    // Records which id is being resolved; the ten lookups run in field order from general_msg to
    // weight_label, and on a break the value left here, say weight_group when only the group is
    // absent, is the one named in the exception.
    int id = 0;
    missingId: {
      id = R.id.general_msg;
      DesignTextView generalMsg = ViewBindings.findChildViewById(rootView, id);
      if (generalMsg == null) {
        break missingId;
      }
      id = R.id.quantity_found_label;
      SectionView quantityFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityFoundLabel == null) {
        break missingId;
      }
      id = R.id.quantity_input;
      Input quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      id = R.id.scanned_quantity;
      DesignTextView scannedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (scannedQuantity == null) {
        break missingId;
      }
      id = R.id.scanned_weight;
      DesignTextView scannedWeight = ViewBindings.findChildViewById(rootView, id);
      if (scannedWeight == null) {
        break missingId;
      }
      id = R.id.submit;
      FooterButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.weight_group;
      // Group is itself a View with its own id, so it is found the same way as the visible
      // children.
      Group weightGroup = ViewBindings.findChildViewById(rootView, id);
      if (weightGroup == null) {
        break missingId;
      }
      id = R.id.weight_input;
      Input weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }
      id = R.id.weight_label;
      SectionView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }
      // Construction happens only after all ten lookups succeed; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new ActivityMultiscanQuantityInputBinding((ConstraintLayout) rootView, generalMsg, quantityFoundLabel, quantityInput, scannedQuantity, scannedWeight, submit, toolbar, weightGroup, weightInput, weightLabel);
    }
    // Reached only by a break, with id still holding the first missing view's id, which
    // getResourceName renders as its package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
