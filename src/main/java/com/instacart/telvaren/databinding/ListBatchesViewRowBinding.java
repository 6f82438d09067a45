package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static ListBatchesViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBatchesViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_batches_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBatchesViewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batch_label;
      DesignTextView batchLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchLabel == null) {
        break missingId;
      }
      return new ListBatchesViewRowBinding((DesignTextView) rootView, batchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
