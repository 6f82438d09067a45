package com.instacart.shopper.earnings.rls.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binding for an earnings header row; the root is a LinearLayout holding three DesignTextView
 * fields.
 */
public final class ItemEarningsHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DesignTextView isEarningsHeaderTotalsBatchType;

  public final DesignTextView isHeaderTotalsTitle;

  public final DesignTextView isHeaderTotalsTotal;

  /**
   * Stores the views as given, with no null checks, so callers must pass all three.
   */
  public ItemEarningsHeaderBinding(LinearLayout rootView,
      DesignTextView isEarningsHeaderTotalsBatchType, DesignTextView isHeaderTotalsTitle,
      DesignTextView isHeaderTotalsTotal) {
    this.rootView = rootView;
    this.isEarningsHeaderTotalsBatchType = isEarningsHeaderTotalsBatchType;
    this.isHeaderTotalsTitle = isHeaderTotalsTitle;
    this.isHeaderTotalsTotal = isHeaderTotalsTotal;
  }

  /**
   * Returns the LinearLayout root, not any of the text views.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
