package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Views of the multi-scan input screen, with each Input paired to its SectionView label:
 * unitPriceInput with unitPriceLabel, and weightInput with weightLabel. All fields are final, so
 * the binding cannot be repointed after construction.
 */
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

  /**
   * Always returns the rootView passed to the constructor, never a child view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
