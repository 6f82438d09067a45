package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * All fields are final and assigned only in the constructor, so each binding stays tied to one
 * item's views.
 */
public final class ItemOrderItemChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isOrderItemChangeItemDesc1;

  @NonNull
  public final DesignTextView isOrderItemChangeItemDesc2;

  @NonNull
  public final ImageView isOrderItemChangeItemImage;

  @NonNull
  public final DesignTextView isOrderItemChangeItemSeparatorText;

  @NonNull
  public final DesignTextView isOrderItemChangeItemSpecialText;

  /**
   * Four parameters share the DesignTextView type, so swapping Desc1 and Desc2 would still compile
   * but bind text to the wrong view.
   */
  public ItemOrderItemChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isOrderItemChangeItemDesc1,
      @NonNull DesignTextView isOrderItemChangeItemDesc2, @NonNull ImageView isOrderItemChangeItemImage,
      @NonNull DesignTextView isOrderItemChangeItemSeparatorText,
      @NonNull DesignTextView isOrderItemChangeItemSpecialText) {
    this.rootView = rootView;
    this.isOrderItemChangeItemDesc1 = isOrderItemChangeItemDesc1;
    this.isOrderItemChangeItemDesc2 = isOrderItemChangeItemDesc2;
    this.isOrderItemChangeItemImage = isOrderItemChangeItemImage;
    this.isOrderItemChangeItemSeparatorText = isOrderItemChangeItemSeparatorText;
    this.isOrderItemChangeItemSpecialText = isOrderItemChangeItemSpecialText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
