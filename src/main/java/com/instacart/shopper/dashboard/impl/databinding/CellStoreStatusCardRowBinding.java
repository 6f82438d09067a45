package com.instacart.shopper.dashboard.impl.databinding;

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
}
