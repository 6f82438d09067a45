package com.instacart.shopper.dashboard.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.dashboard.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * One row of the store-status card. Unlike the card bindings, its root is a plain ConstraintLayout
 * rather than a custom cell class, and callers get it only as a View.
 */
public final class CellStoreStatusCardRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isStoreStatusCardRowCount;

  @NonNull
  public final ImageView isStoreStatusCardRowImage;

  @NonNull
  public final DesignTextView isStoreStatusCardRowTitle;

  public CellStoreStatusCardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isStoreStatusCardRowCount,
      @NonNull ImageView isStoreStatusCardRowImage,
      @NonNull DesignTextView isStoreStatusCardRowTitle) {
    this.rootView = rootView;
    this.isStoreStatusCardRowCount = isStoreStatusCardRowCount;
    this.isStoreStatusCardRowImage = isStoreStatusCardRowImage;
    this.isStoreStatusCardRowTitle = isStoreStatusCardRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static CellStoreStatusCardRowBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.is_storeStatusCardRow_count;
            DesignTextView isStoreStatusCardRowCount = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCardRowCount == null) {
                break missingId;
            }
            id = R.id.is_storeStatusCardRow_image;
            ImageView isStoreStatusCardRowImage = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCardRowImage == null) {
                break missingId;
            }
            id = R.id.is_storeStatusCardRow_title;
            DesignTextView isStoreStatusCardRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCardRowTitle == null) {
                break missingId;
            }
            return new CellStoreStatusCardRowBinding((ConstraintLayout) rootView, isStoreStatusCardRowCount, isStoreStatusCardRowImage, isStoreStatusCardRowTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
