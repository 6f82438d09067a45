/*
 * Gives typed access to the views of the activity_french_check layout: a toolbar, two radio
 * buttons, two LinearLayout containers, a legal text view, a submit button and an action footer
 * under a ConstraintLayout root. Inflation always runs through bind, which checks eight child ids
 * in a fixed order and only then calls the constructor, so a binding built that way never holds a
 * null view. getRoot returns the root view for use as the activity's content.
 */
package com.instacart.shopper.french.check.impl.databinding;

import com.instacart.shopper.french.check.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.view.DesignTextView;

public final class ActivityFrenchCheckBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Footer frenchCheckActionFooter;

  @NonNull
  public final MaterialRadioButton frenchCheckButtonNegative;

  @NonNull
  public final MaterialRadioButton frenchCheckButtonPositive;

  @NonNull
  public final DesignTextView frenchCheckLegal;

  @NonNull
  public final LinearLayout frenchCheckSelectionNegativeContainer;

  @NonNull
  public final LinearLayout frenchCheckSelectionPositiveContainer;

  @NonNull
  public final Button frenchCheckSubmitButton;

  @NonNull
  public final MaterialToolbar frenchCheckToolbar;

  /**
   * Stores the views as given without checking them; bind is what verifies that each exists before
   * calling this.
   */
  public ActivityFrenchCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Footer frenchCheckActionFooter, @NonNull MaterialRadioButton frenchCheckButtonNegative,
      @NonNull MaterialRadioButton frenchCheckButtonPositive,
      @NonNull DesignTextView frenchCheckLegal,
      @NonNull LinearLayout frenchCheckSelectionNegativeContainer,
      @NonNull LinearLayout frenchCheckSelectionPositiveContainer,
      @NonNull Button frenchCheckSubmitButton, @NonNull MaterialToolbar frenchCheckToolbar) {
    this.rootView = rootView;
    this.frenchCheckActionFooter = frenchCheckActionFooter;
    this.frenchCheckButtonNegative = frenchCheckButtonNegative;
    this.frenchCheckButtonPositive = frenchCheckButtonPositive;
    this.frenchCheckLegal = frenchCheckLegal;
    this.frenchCheckSelectionNegativeContainer = frenchCheckSelectionNegativeContainer;
    this.frenchCheckSelectionPositiveContainer = frenchCheckSelectionPositiveContainer;
    this.frenchCheckSubmitButton = frenchCheckSubmitButton;
    this.frenchCheckToolbar = frenchCheckToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrenchCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrenchCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind must receive; attaching to the parent then happens by hand.
    View root = inflater.inflate(R.layout.activity_french_check, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrenchCheckBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Every successful lookup falls through to the return inside this block; only a break reaches
    // the code after it.
    missingId: {
      id = R.id.french_check_action_footer;
      Footer frenchCheckActionFooter = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckActionFooter == null) {
        break missingId;
      }

      id = R.id.french_check_button_negative;
      // findChildViewById searches the descendants of rootView and returns the view typed to the
      // variable, so a view of another class under this id would fail the cast.
      MaterialRadioButton frenchCheckButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckButtonNegative == null) {
        break missingId;
      }

      id = R.id.french_check_button_positive;
      MaterialRadioButton frenchCheckButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckButtonPositive == null) {
        break missingId;
      }

      id = R.id.french_check_legal;
      DesignTextView frenchCheckLegal = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckLegal == null) {
        break missingId;
      }

      id = R.id.french_check_selection_negative_container;
      LinearLayout frenchCheckSelectionNegativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckSelectionNegativeContainer == null) {
        break missingId;
      }

      id = R.id.french_check_selection_positive_container;
      LinearLayout frenchCheckSelectionPositiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckSelectionPositiveContainer == null) {
        break missingId;
      }

      id = R.id.french_check_submit_button;
      Button frenchCheckSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckSubmitButton == null) {
        break missingId;
      }

      id = R.id.french_check_toolbar;
      MaterialToolbar frenchCheckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheckToolbar == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout.
      return new ActivityFrenchCheckBinding((ConstraintLayout) rootView, frenchCheckActionFooter, frenchCheckButtonNegative, frenchCheckButtonPositive, frenchCheckLegal, frenchCheckSelectionNegativeContainer, frenchCheckSelectionPositiveContainer, frenchCheckSubmitButton, frenchCheckToolbar);
    }
    // For example, if the footer and both radio buttons are found but french_check_legal is not,
    // id still holds R.id.french_check_legal, and getResourceName gives its full
    // package:id/french_check_legal form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
