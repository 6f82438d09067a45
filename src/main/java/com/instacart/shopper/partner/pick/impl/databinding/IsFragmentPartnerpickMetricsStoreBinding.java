/*
 * Wraps the metrics-store fragment, whose root view is the Epoxy recycler itself, so getRoot
 * returns it already typed and no child needs to be found.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.partner.pick.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsFragmentPartnerpickMetricsStoreBinding implements ViewBinding {
    public final SingleContextPoolEpoxyRecyclerView rootView;

    public IsFragmentPartnerpickMetricsStoreBinding(
            SingleContextPoolEpoxyRecyclerView rootView,
            SingleContextPoolEpoxyRecyclerView isPartnerPickMetricsRecycler) {
        this.rootView = rootView;
    }

    @Override
    public final SingleContextPoolEpoxyRecyclerView getRoot() {
        return rootView;
    }

    public static IsFragmentPartnerpickMetricsStoreBinding bind(View rootView) {

        // No child lookups happen here, so bind never throws for a missing child; a root of
        // another type fails at the cast with ClassCastException.
        return new IsFragmentPartnerpickMetricsStoreBinding((SingleContextPoolEpoxyRecyclerView) rootView, null);
    }
}
