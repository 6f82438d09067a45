package com.instacart.shopper.ids.shopper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView;

/**
 * Holds one final reference per child view, each set once in the constructor and never reassigned.
 */
public final class FulfillmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dsBadge;

  @NonNull
  public final ShapeableImageView dsImage;

  @NonNull
  public final ItemLocationView dsLocation;

  @NonNull
  public final DesignTextView dsSubtitle;

  @NonNull
  public final DesignTextView dsTitle;

  @NonNull
  public final LinearLayout dynamicLabelsContainer;

  @NonNull
  public final ImageView pickToLightIcon;

  /**
   * The NonNull annotations are not checked here; a null argument is stored as it is.
   */
  public FulfillmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dsBadge,
      @NonNull ShapeableImageView dsImage, @NonNull ItemLocationView dsLocation,
      @NonNull DesignTextView dsSubtitle, @NonNull DesignTextView dsTitle,
      @NonNull LinearLayout dynamicLabelsContainer, @NonNull ImageView pickToLightIcon) {
    this.rootView = rootView;
    this.dsBadge = dsBadge;
    this.dsImage = dsImage;
    this.dsLocation = dsLocation;
    this.dsSubtitle = dsSubtitle;
    this.dsTitle = dsTitle;
    this.dynamicLabelsContainer = dynamicLabelsContainer;
    this.pickToLightIcon = pickToLightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
