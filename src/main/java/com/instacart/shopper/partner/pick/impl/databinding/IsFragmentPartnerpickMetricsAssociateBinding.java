package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binding for the associate metrics fragment: a FrameLayout root holding a progress bar and an
 * epoxy recycler.
 */
public final class IsFragmentPartnerpickMetricsAssociateBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar isPartnerPickMetricsAssociateProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickMetricsAssociateRecycler;

    /**
     * Views are stored as passed, with no null checks. Because the fields are final, they cannot
     * be replaced later.
     */
    public IsFragmentPartnerpickMetricsAssociateBinding(FrameLayout rootView,
            ProgressBar isPartnerPickMetricsAssociateProgress,
            SingleContextPoolEpoxyRecyclerView isPartnerPickMetricsAssociateRecycler) {
        this.rootView = rootView;
        this.isPartnerPickMetricsAssociateProgress = isPartnerPickMetricsAssociateProgress;
        this.isPartnerPickMetricsAssociateRecycler = isPartnerPickMetricsAssociateRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
