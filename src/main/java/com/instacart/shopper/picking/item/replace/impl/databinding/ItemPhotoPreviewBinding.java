/*
 * Binds one photo preview cell, a ConstraintLayout root that holds a photo ImageView and a
 * trashCan ImageView. It has no inflate method and is built by bind on a view that already exists,
 * such as the image slots that ActivitySharePhotoBinding.bind finds.
 */
package com.instacart.shopper.picking.item.replace.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.picking.item.replace.impl.R;

public final class ItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView trashCan;

  public ItemPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView trashCan) {
    this.rootView = rootView;
    this.photo = photo;
    this.trashCan = trashCan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so the message after the block names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.trashCan;
      ImageView trashCan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemPhotoPreviewBinding((ConstraintLayout) rootView, photo, trashCan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
