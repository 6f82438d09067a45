package com.instacart.shopper.partner.pick.breaks.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Has the same shape as the landing binding, with its root being the TopNavigationLayout.
 */
public final class IsActivityPartnerPickStartBreakBinding implements ViewBinding {
    public final TopNavigationLayout rootView;
    public final SingleContextPoolEpoxyRecyclerView isPartnerPickStartBreakRecycler;
    public final TopNavigationLayout isPartnerPickStartBreakTopBar;

    /**
     * Arguments run root, topBar, recycler, not the field order. The distinct types make a swap a
     * compile error.
     */
    public IsActivityPartnerPickStartBreakBinding(TopNavigationLayout rootView,
            TopNavigationLayout isPartnerPickStartBreakTopBar,
            SingleContextPoolEpoxyRecyclerView isPartnerPickStartBreakRecycler) {
        this.rootView = rootView;
        this.isPartnerPickStartBreakRecycler = isPartnerPickStartBreakRecycler;
        this.isPartnerPickStartBreakTopBar = isPartnerPickStartBreakTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
