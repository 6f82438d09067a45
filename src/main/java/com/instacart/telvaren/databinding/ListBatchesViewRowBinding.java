/*
 * Wraps a batch row whose whole layout is one DesignTextView, so bind needs no child lookup and
 * never throws NullPointerException.
 */
package com.instacart.telvaren.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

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

    public static ListBatchesViewRowBinding bind(View rootView) {
        // The root itself is the label, so rootView and batchLabel refer to the same object. A
        // root that is not a DesignTextView fails this cast.
        DesignTextView batchLabel = (DesignTextView) rootView;
        return new ListBatchesViewRowBinding((DesignTextView) rootView, batchLabel);
    }
}
