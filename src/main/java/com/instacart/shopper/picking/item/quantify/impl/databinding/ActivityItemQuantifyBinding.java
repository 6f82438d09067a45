package com.instacart.shopper.picking.item.quantify.impl.databinding;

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
   * The layout's top-level view. getRoot returns it.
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
   * A ConstraintLayout Group. Setting its visibility changes every view it references together.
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

  /**
   * Assigns each argument to the field of the same name. Many parameters share a type
   * (ShopperComposeView, RowView, Group, Input, DividerView, SectionView), so two swapped
   * arguments still compile and wire the wrong view.
   */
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

  /**
   * Returns the FrameLayout root, which is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
