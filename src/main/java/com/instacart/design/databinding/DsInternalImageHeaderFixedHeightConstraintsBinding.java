/*
 * Wraps a layout whose only view is a ConstraintLayout root, so inflate and bind do no child
 * lookups and the binding just gives typed access to that root. inflate builds the root from
 * ds_internal_image_header_fixed_height_constraints, and bind casts it.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.R;

/**
 * The image header's constraints for a fixed height, kept as a layout of its own; its root is the
 * only view.
 */
public final class DsInternalImageHeaderFixedHeightConstraintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DsInternalImageHeaderFixedHeightConstraintsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsInternalImageHeaderFixedHeightConstraintsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsInternalImageHeaderFixedHeightConstraintsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is set, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ds_internal_image_header_fixed_height_constraints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsInternalImageHeaderFixedHeightConstraintsBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check on the argument before the cast, which
    // throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DsInternalImageHeaderFixedHeightConstraintsBinding((ConstraintLayout) rootView);
  }
}
