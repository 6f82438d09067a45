package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binding for the associate list activity. Here the root itself is a TopNavigationLayout, held in
 * its own field apart from the toolbar.
 */
public final class IsActivityPartnerpickAssociateListBinding implements ViewBinding {
    public final TopNavigationLayout rootView;

    public final ProgressBar isPartnerPickAssociateListProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateListRecycler;

    public final TopNavigationLayout isPartnerPickAssociateListToolbar;

    /**
     * The root and the toolbar share a type. Both are stored as given, with no check that they are
     * different views and no null checks.
     */
    public IsActivityPartnerpickAssociateListBinding(TopNavigationLayout rootView,
            ProgressBar isPartnerPickAssociateListProgress,
            SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateListRecycler,
            TopNavigationLayout isPartnerPickAssociateListToolbar) {
        this.rootView = rootView;
        this.isPartnerPickAssociateListProgress = isPartnerPickAssociateListProgress;
        this.isPartnerPickAssociateListRecycler = isPartnerPickAssociateListRecycler;
        this.isPartnerPickAssociateListToolbar = isPartnerPickAssociateListToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
