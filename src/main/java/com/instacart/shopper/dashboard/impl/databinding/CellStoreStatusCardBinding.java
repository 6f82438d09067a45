package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.dashboard.view.ISStoreStatusCardCell;

/**
 * Store-status card views. isStoreStatusCard has the same type as rootView but is its own field;
 * nothing here requires them to be one instance.
 */
public final class CellStoreStatusCardBinding implements ViewBinding {
  @NonNull
  public final ISStoreStatusCardCell rootView;

  @NonNull
  public final ISStoreStatusCardCell isStoreStatusCard;

  @NonNull
  public final DesignTextView isStoreStatusCardButtonText;

  @NonNull
  public final DesignTextView isStoreStatusCardTitle;

  public CellStoreStatusCardBinding(@NonNull ISStoreStatusCardCell rootView,
      @NonNull ISStoreStatusCardCell isStoreStatusCard,
      @NonNull DesignTextView isStoreStatusCardButtonText,
      @NonNull RecyclerView recyclerView,
      @NonNull DesignTextView isStoreStatusCardTitle) {
    this.rootView = rootView;
    this.isStoreStatusCard = isStoreStatusCard;
    this.isStoreStatusCardButtonText = isStoreStatusCardButtonText;
    this.isStoreStatusCardTitle = isStoreStatusCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
