/*
 * View binding for the ds_row_epoxy_model layout, whose root is a RowView. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind, which casts it and
 * wraps it in a new binding.
 */
package com.instacart.shopper.ids.epoxy.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

public final class DsRowEpoxyModelBinding implements ViewBinding {

    public final RowView rootView;

    public DsRowEpoxyModelBinding(RowView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DsRowEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsRowEpoxyModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the layout root itself is returned, then added by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.instacart.shopper.ids.epoxy.R.layout.ds_row_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsRowEpoxyModelBinding bind(@NonNull View rootView) {
    // A non-null view that is not a RowView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DsRowEpoxyModelBinding((RowView) rootView);
  }
}
