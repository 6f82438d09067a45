/*
 * View binding for the ds_divider_epoxy_model layout, whose root is a DividerView. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind, which
 * casts it and wraps it in a new binding.
 */
package com.instacart.shopper.ids.epoxy.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;

public final class DsDividerEpoxyModelBinding implements ViewBinding {

    public final DividerView rootView;

    public DsDividerEpoxyModelBinding(DividerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DsDividerEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDividerEpoxyModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the layout root itself is returned, then added by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.instacart.shopper.ids.epoxy.R.layout.ds_divider_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDividerEpoxyModelBinding bind(@NonNull View rootView) {
    // A non-null view that is not a DividerView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DsDividerEpoxyModelBinding((DividerView) rootView);
  }
}
