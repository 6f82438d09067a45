/*
 * Gives typed access to the metrics-associate fragment's progress bar and recycler under a
 * FrameLayout root. Its only factory, bind, takes a view tree inflated elsewhere and finds both
 * children before building the holder.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.partner.pick.impl.R;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsFragmentPartnerpickMetricsAssociateBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar isPartnerPickMetricsAssociateProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickMetricsAssociateRecycler;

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

    public static IsFragmentPartnerpickMetricsAssociateBinding bind(View rootView) {
        // id starts at the progress bar and moves to the recycler only after the progress bar is
        // found, so the value that reaches the throw is always the lookup that came back null.
        int id = R.id.is_partnerPick_metricsAssociate_progress;
        ProgressBar isPartnerPickMetricsAssociateProgress = ViewBindings.findChildViewById(rootView, id);
        if (isPartnerPickMetricsAssociateProgress != null) {
            id = R.id.is_partnerPick_metricsAssociate_recycler;
            SingleContextPoolEpoxyRecyclerView isPartnerPickMetricsAssociateRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickMetricsAssociateRecycler != null) {
                // Both children were found. The root must be a FrameLayout, or the cast throws
                // ClassCastException instead of the NullPointerException below.
                return new IsFragmentPartnerpickMetricsAssociateBinding((FrameLayout) rootView,
                        isPartnerPickMetricsAssociateProgress, isPartnerPickMetricsAssociateRecycler);
            }
        }
        // Reached when either lookup fails; getResourceName turns the numeric id into its
        // package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
