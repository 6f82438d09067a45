package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Final references to a section header's state image and label under a FrameLayout root. Arguments
 * are stored without null checks.
 */
public final class CellBatchSectionheaderBinding implements ViewBinding {
    public final ImageView batchStateImg;
    public final DesignTextView batchStateLabel;
    public final FrameLayout rootView;

    public CellBatchSectionheaderBinding(FrameLayout rootView, ImageView batchStateImg, DesignTextView batchStateLabel) {
        this.rootView = rootView;
        this.batchStateImg = batchStateImg;
        this.batchStateLabel = batchStateLabel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static CellBatchSectionheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBatchSectionheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_batch_sectionheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBatchSectionheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batch_state_img;
      ImageView batchStateImg = ViewBindings.findChildViewById(rootView, id);
      if (batchStateImg == null) {
        break missingId;
      }
      id = R.id.batch_state_label;
      DesignTextView batchStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchStateLabel == null) {
        break missingId;
      }
      return new CellBatchSectionheaderBinding((FrameLayout) rootView, batchStateImg, batchStateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
