package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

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
}
