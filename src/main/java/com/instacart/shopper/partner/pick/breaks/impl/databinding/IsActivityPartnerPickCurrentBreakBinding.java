package com.instacart.shopper.partner.pick.breaks.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * The root is a ConstraintLayout, unlike the start and landing screens whose root is a
 * TopNavigationLayout. getRoot returns that ConstraintLayout rather than the top bar.
 */
public final class IsActivityPartnerPickCurrentBreakBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button isPartnerPickCurrentBreakButton;
    public final SingleContextPoolEpoxyRecyclerView isPartnerPickCurrentBreakRecycler;
    public final ShopperComposeView isPartnerPickCurrentBreakSlider;
    public final TopNavigationLayout isPartnerPickCurrentBreakTopBar;

    /**
     * Argument order matches field order: root, button, recycler, slider, topBar. Each reference
     * is stored as given, with no null checks.
     */
    public IsActivityPartnerPickCurrentBreakBinding(ConstraintLayout rootView,
            Button isPartnerPickCurrentBreakButton,
            SingleContextPoolEpoxyRecyclerView isPartnerPickCurrentBreakRecycler,
            ShopperComposeView isPartnerPickCurrentBreakSlider,
            TopNavigationLayout isPartnerPickCurrentBreakTopBar) {
        this.rootView = rootView;
        this.isPartnerPickCurrentBreakButton = isPartnerPickCurrentBreakButton;
        this.isPartnerPickCurrentBreakRecycler = isPartnerPickCurrentBreakRecycler;
        this.isPartnerPickCurrentBreakSlider = isPartnerPickCurrentBreakSlider;
        this.isPartnerPickCurrentBreakTopBar = isPartnerPickCurrentBreakTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
