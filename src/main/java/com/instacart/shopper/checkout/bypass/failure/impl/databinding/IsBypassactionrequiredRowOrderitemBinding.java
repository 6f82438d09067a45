/*
 * Wraps a single TMRow that serves both as the root and as the bound order item row.
 */
package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.bypass.failure.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class IsBypassactionrequiredRowOrderitemBinding implements ViewBinding {
  public final TMRow rootView;

  public final TMRow isBypassActionRequiredOrderItemRow;

  public IsBypassactionrequiredRowOrderitemBinding(TMRow rootView,
      TMRow isBypassActionRequiredOrderItemRow) {
    this.rootView = rootView;
    this.isBypassActionRequiredOrderItemRow = isBypassActionRequiredOrderItemRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * The root is the one bound view, so there is no id to look up.
     */
    public static IsBypassactionrequiredRowOrderitemBinding bind(View rootView) {
        // Both fields end up holding the same instance, so changes through either reference affect
        // one view. A root that is not a TMRow throws ClassCastException here, and with no child
        // lookups this bind has no missing-id case.
        TMRow isBypassActionRequiredOrderItemRow = (TMRow) rootView;
        return new IsBypassactionrequiredRowOrderitemBinding((TMRow) rootView, isBypassActionRequiredOrderItemRow);
    }
}
