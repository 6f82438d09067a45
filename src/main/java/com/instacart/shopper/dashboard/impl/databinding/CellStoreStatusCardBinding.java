package com.instacart.shopper.dashboard.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.dashboard.impl.R;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static CellStoreStatusCardBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.is_storeStatusCard;
            ISStoreStatusCardCell isStoreStatusCard = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCard == null) {
                break missingId;
            }
            id = R.id.is_storeStatusCard_buttonText;
            DesignTextView isStoreStatusCardButtonText = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCardButtonText == null) {
                break missingId;
            }
            id = com.instacart.design.icon.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.is_storeStatusCard_title;
            DesignTextView isStoreStatusCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (isStoreStatusCardTitle == null) {
                break missingId;
            }
            return new CellStoreStatusCardBinding((ISStoreStatusCardCell) rootView, isStoreStatusCard, isStoreStatusCardButtonText, recyclerView, isStoreStatusCardTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
