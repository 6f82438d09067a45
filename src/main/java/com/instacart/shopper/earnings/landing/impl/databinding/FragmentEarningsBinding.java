/*
 * Binds the earnings fragment layout by finding its single compose view under a ConstraintLayout
 * root. It returns a binding whose public fields give callers both the root and that view, and it
 * fails fast when the view is absent.
 */
package com.instacart.shopper.earnings.landing.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.landing.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class FragmentEarningsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShopperComposeView earningsLandingComposeView;

  public FragmentEarningsBinding(ConstraintLayout rootView,
      ShopperComposeView earningsLandingComposeView) {
    this.rootView = rootView;
    this.earningsLandingComposeView = earningsLandingComposeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static FragmentEarningsBinding bind(View rootView) {
        int id = 0;
        // The labeled block lets a failed lookup break out to the shared throw below, while
        // success returns from inside it; id keeps the last id looked up, so the message names the
        // missing view.
        missingId: {
            id = R.id.earnings_landing_compose_view;
            ShopperComposeView earningsLandingComposeView = ViewBindings.findChildViewById(rootView, id);
            if (earningsLandingComposeView == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentEarningsBinding((ConstraintLayout) rootView, earningsLandingComposeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
