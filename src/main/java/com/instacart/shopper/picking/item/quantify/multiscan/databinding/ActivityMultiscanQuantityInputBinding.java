package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Views of the multi-scan quantity screen. Besides the quantity and weight inputs, it holds text
 * views for the scanned quantity, the scanned weight and a general message, all fixed at
 * construction.
 */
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
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group weightGroup;

  @NonNull
  public final Input weightInput;

  @NonNull
  public final SectionView weightLabel;

  /**
   * Arguments must follow this parameter order. Several share a type (DesignTextView, Input,
   * SectionView), so a swap still compiles but binds the wrong view.
   */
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
}
