/*
 * Binds one changed-item row: a ConstraintLayout root with two description texts, an image, a
 * separator text and a special text. ChangedOrderItemBinding calls bind on its included view, so a
 * failure here also surfaces through that outer bind. bind looks the five ids up in a fixed order
 * and returns the holder only when every one is found.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ItemOrderItemChangeBinding bind(View rootView) {
        // Holds the id of the lookup in progress so the throw below can name the one that failed;
        // its initial 0 is always overwritten first.
        int id = 0;
        // The checks run desc1, desc2, image, separator, special. With only the image and the
        // special text missing, for example, the message names is_orderItemChange_itemImage, the
        // earlier of the two.
        missingId: {
            id = R.id.is_orderItemChange_itemDesc1;
            // Each lookup's result is cast to the field type on assignment, so a view with the
            // right id but the wrong class throws ClassCastException instead of reaching the null
            // check.
            DesignTextView isOrderItemChangeItemDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (isOrderItemChangeItemDesc1 == null) {
                break missingId;
            }
            id = R.id.is_orderItemChange_itemDesc2;
            DesignTextView isOrderItemChangeItemDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (isOrderItemChangeItemDesc2 == null) {
                break missingId;
            }
            id = R.id.is_orderItemChange_itemImage;
            ImageView isOrderItemChangeItemImage = ViewBindings.findChildViewById(rootView, id);
            if (isOrderItemChangeItemImage == null) {
                break missingId;
            }
            id = R.id.is_orderItemChange_itemSeparatorText;
            DesignTextView isOrderItemChangeItemSeparatorText = ViewBindings.findChildViewById(rootView, id);
            if (isOrderItemChangeItemSeparatorText == null) {
                break missingId;
            }
            id = R.id.is_orderItemChange_itemSpecialText;
            DesignTextView isOrderItemChangeItemSpecialText = ViewBindings.findChildViewById(rootView, id);
            if (isOrderItemChangeItemSpecialText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout rather than looked up, so a row whose root is
            // another type fails here.
            return new ItemOrderItemChangeBinding((ConstraintLayout) rootView, isOrderItemChangeItemDesc1, isOrderItemChangeItemDesc2, isOrderItemChangeItemImage, isOrderItemChangeItemSeparatorText, isOrderItemChangeItemSpecialText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
