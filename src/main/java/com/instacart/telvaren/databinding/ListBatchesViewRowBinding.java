package com.instacart.telvaren.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * The root is itself a DesignTextView, held apart from batchLabel, which shares its type.
 */
public final class ListBatchesViewRowBinding implements ViewBinding {
  @NonNull
  public final DesignTextView rootView;

  @NonNull
  public final DesignTextView batchLabel;

  public ListBatchesViewRowBinding(@NonNull DesignTextView rootView,
      @NonNull DesignTextView batchLabel) {
    this.rootView = rootView;
    this.batchLabel = batchLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ListBatchesViewRowBinding bind(View rootView) {
        int id = 0;
        missingId: {
            DesignTextView batchLabel = (DesignTextView) rootView;
            return new ListBatchesViewRowBinding((DesignTextView) rootView, batchLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
