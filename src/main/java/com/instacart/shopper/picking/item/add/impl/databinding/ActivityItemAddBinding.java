package com.instacart.shopper.picking.item.add.impl.databinding;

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

/**
 * Holds direct references to the item-add views; getRoot returns rootView.
 */
public final class ActivityItemAddBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is final, so the binding cannot be repointed at other views after construction.
   */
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

  /**
   * Returns the ConstraintLayout root, which is the view to attach or set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
