/*
 * Holds typed references to a screen's root ConstraintLayout, its top navigation bar and its epoxy
 * recycler, so callers avoid repeated id lookups. bind finds the two children in an already
 * inflated root and passes them to the constructor. getRoot returns that same root.
 */
package com.instacart.shopper.checkout.barcode.compliance.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.barcode.compliance.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityBarcodeComplianceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView recycler;

  public final TopNavigationLayout topNavBar;

  /**
   * The nav bar parameter comes before the recycler, unlike the field order, so positional
   * arguments must follow this signature.
   */
  public ActivityBarcodeComplianceBinding(ConstraintLayout rootView,
      TopNavigationLayout topNavBar, SingleContextPoolEpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topNavBar = topNavBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityBarcodeComplianceBinding bind(View rootView) {
        int id = 0;
        // Breaking out of this block skips the return and reaches the throw, with id still holding
        // the lookup that failed; the nav bar is checked first, so when both views are absent only
        // its id is reported.
        missingId: {
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            id = R.id.recycler;
            SingleContextPoolEpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            return new ActivityBarcodeComplianceBinding((ConstraintLayout) rootView, topNavBar, recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
