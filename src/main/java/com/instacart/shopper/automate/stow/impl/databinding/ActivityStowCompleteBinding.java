/*
 * Holds direct references to the views of the stow-complete screen, so callers read them as fields
 * instead of looking each one up by id. The constructor only stores its arguments and checks none
 * of them for null, so whoever builds the binding must pass views that are already resolved.
 * getRoot returns the ConstraintLayout given as the root, which is the view an activity would set
 * as its content.
 */
package com.instacart.shopper.automate.stow.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView;
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView;

public final class ActivityStowCompleteBinding implements ViewBinding {
  /**
   * The same instance getRoot returns, typed as ConstraintLayout so callers can use it without a
   * cast.
   */
  public final ConstraintLayout rootView;

  public final ItemLocationView location;

  public final Button stowAnotherItem;

  public final RowView stowCompleteDamaged;

  public final FulfillmentItemView stowCompleteItem;

  public final GenericLoading stowCompleteLoading;

  public final RowView stowCompleteLocationLabel;

  public final TopNavigationLayout stowCompleteNav;

  public final RowView stowCompleteStowed;

  public final Button stowDone;

  /**
   * Assignment is the only work here; a null argument is kept as null and fails only when that
   * field is used.
   */
  public ActivityStowCompleteBinding(ConstraintLayout rootView, ItemLocationView location,
      Button stowAnotherItem, RowView stowCompleteDamaged, FulfillmentItemView stowCompleteItem,
      GenericLoading stowCompleteLoading, RowView stowCompleteLocationLabel,
      TopNavigationLayout stowCompleteNav, RowView stowCompleteStowed, Button stowDone) {
    this.rootView = rootView;
    this.location = location;
    this.stowAnotherItem = stowAnotherItem;
    this.stowCompleteDamaged = stowCompleteDamaged;
    this.stowCompleteItem = stowCompleteItem;
    this.stowCompleteLoading = stowCompleteLoading;
    this.stowCompleteLocationLabel = stowCompleteLocationLabel;
    this.stowCompleteNav = stowCompleteNav;
    this.stowCompleteStowed = stowCompleteStowed;
    this.stowDone = stowDone;
  }

  /**
   * Satisfies ViewBinding by exposing the root field unchanged on every call.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
