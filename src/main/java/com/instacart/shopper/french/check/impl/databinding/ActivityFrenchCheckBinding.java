package com.instacart.shopper.french.check.impl.databinding;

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

/**
 * Typed view references for the french-check activity layout. All fields are final, so an instance
 * always points at the views it was built with.
 */
public final class ActivityFrenchCheckBinding implements ViewBinding {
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
   * The non-null annotations are not checked here. A null argument is stored in its field as
   * given.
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

  /**
   * Returns the root ConstraintLayout given at construction, unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
