/*
 * Holds the breaks-landing screen's root top-navigation layout, its top bar and its Epoxy
 * recycler. It offers no inflate or bind, only the constructor.
 */
package com.instacart.shopper.partner.pick.breaks.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsActivityPartnerPickBreaksLandingBinding implements ViewBinding {
    public final TopNavigationLayout rootView;
    public final SingleContextPoolEpoxyRecyclerView isPartnerPickBreaksRecycler;
    public final TopNavigationLayout isPartnerPickBreaksTopBar;

    /**
     * Takes the top bar before the recycler, the reverse of field order, so positional callers
     * must follow this parameter order.
     */
    public IsActivityPartnerPickBreaksLandingBinding(TopNavigationLayout rootView,
            TopNavigationLayout isPartnerPickBreaksTopBar,
            SingleContextPoolEpoxyRecyclerView isPartnerPickBreaksRecycler) {
        this.rootView = rootView;
        this.isPartnerPickBreaksRecycler = isPartnerPickBreaksRecycler;
        this.isPartnerPickBreaksTopBar = isPartnerPickBreaksTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
