/*
 * Binds the views of the multiscan input layout: a footer button, a top navigation bar, and two
 * input fields, each paired with a section label, one pair for weight and one for unit price. The
 * inflate overloads inflate the layout and hand its root to bind, which can also be used alone on
 * a view inflated elsewhere. Bind looks up the six children in a fixed order and constructs the
 * binding only when all of them are found, so none of its non-null fields is ever left unset.
 */
package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.quantify.multiscan.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityMultiscanInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton submit;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final Input unitPriceInput;

  @NonNull
  public final SectionView unitPriceLabel;

  @NonNull
  public final Input weightInput;

  @NonNull
  public final SectionView weightLabel;

  public ActivityMultiscanInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton submit, @NonNull TopNavigationLayout toolbar,
      @NonNull Input unitPriceInput, @NonNull SectionView unitPriceLabel,
      @NonNull Input weightInput, @NonNull SectionView weightLabel) {
    this.rootView = rootView;
    this.submit = submit;
    this.toolbar = toolbar;
    this.unitPriceInput = unitPriceInput;
    this.unitPriceLabel = unitPriceLabel;
    this.weightInput = weightInput;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays detached.
     */
    public static ActivityMultiscanInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMultiscanInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root with the parent's layout params,
        // while attach stays false so that adding the root is done by the explicit addView below.
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_multiscan_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMultiscanInputBinding bind(View rootView) {
        // Tracks the id of the current lookup; the lookups run submit, toolbar, unit price input,
        // unit price label, weight input, weight label, and a break leaves the id of the first one
        // not found, which the error message then names.
        int id = 0;
        missingId: {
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
            id = R.id.unit_price_input;
            Input unitPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceInput == null) {
                break missingId;
            }
            id = R.id.unit_price_label;
            SectionView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceLabel == null) {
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
            // Every lookup succeeded at this point; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ActivityMultiscanInputBinding((ConstraintLayout) rootView, submit, toolbar, unitPriceInput, unitPriceLabel, weightInput, weightLabel);
        }
        // Only a break reaches this line, and the resource name of the tracked id is appended to
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
