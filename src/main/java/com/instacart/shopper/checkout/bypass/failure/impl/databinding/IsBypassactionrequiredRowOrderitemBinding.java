package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.bypass.failure.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class IsBypassactionrequiredRowOrderitemBinding implements ViewBinding {
  public final TMRow rootView;

  public final TMRow isBypassActionRequiredOrderItemRow;

  /**
   * Both parameters are TMRow, so swapping them compiles. getRoot returns only the first.
   */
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
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsBypassactionrequiredRowOrderitemBinding bind(View rootView) {
        int id = 0;
        missingId: {
            TMRow isBypassActionRequiredOrderItemRow = (TMRow) rootView;
            return new IsBypassactionrequiredRowOrderitemBinding((TMRow) rootView, isBypassActionRequiredOrderItemRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
