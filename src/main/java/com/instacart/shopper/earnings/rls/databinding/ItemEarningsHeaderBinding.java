/*
 * Binds the earnings header item by finding three DesignTextView children of its root by id and
 * holding them, with the root, in public fields. Lookups run in a fixed order, and the first view
 * not found stops the rest and ends in a NullPointerException.
 */
package com.instacart.shopper.earnings.rls.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.earnings.rls.R;

public final class ItemEarningsHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DesignTextView isEarningsHeaderTotalsBatchType;

  public final DesignTextView isHeaderTotalsTitle;

  public final DesignTextView isHeaderTotalsTotal;

  public ItemEarningsHeaderBinding(LinearLayout rootView,
      DesignTextView isEarningsHeaderTotalsBatchType, DesignTextView isHeaderTotalsTitle,
      DesignTextView isHeaderTotalsTotal) {
    this.rootView = rootView;
    this.isEarningsHeaderTotalsBatchType = isEarningsHeaderTotalsBatchType;
    this.isHeaderTotalsTitle = isHeaderTotalsTitle;
    this.isHeaderTotalsTotal = isHeaderTotalsTotal;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the header's three text views inside rootView, which must be the header's LinearLayout.
   */
  public static ItemEarningsHeaderBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view not found;
    // for example, if the title is missing, the batch type lookup has passed and id holds
    // is_headerTotals_title.
    int id;
    missingId: {
      id = R.id.is_earnings_headerTotals_batchType;
      DesignTextView isEarningsHeaderTotalsBatchType = ViewBindings.findChildViewById(rootView, id);
      if (isEarningsHeaderTotalsBatchType == null) {
        break missingId;
      }

      id = R.id.is_headerTotals_title;
      DesignTextView isHeaderTotalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (isHeaderTotalsTitle == null) {
        break missingId;
      }

      id = R.id.is_headerTotals_total;
      DesignTextView isHeaderTotalsTotal = ViewBindings.findChildViewById(rootView, id);
      if (isHeaderTotalsTotal == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemEarningsHeaderBinding((LinearLayout) rootView, isEarningsHeaderTotalsBatchType, isHeaderTotalsTitle, isHeaderTotalsTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
