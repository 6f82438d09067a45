/*
 * Pairs the metrics-associate screen's root TopNavigationLayout with a toolbar reference of the
 * same type. It offers no inflate or bind, so whoever builds it must supply both views, and
 * getRoot hands back the root.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class IsActivityPartnerpickMetricsAssociateBinding implements ViewBinding {
    public final TopNavigationLayout rootView;

    public final TopNavigationLayout isPartnerPickMetricsAssociateToolbar;

    public IsActivityPartnerpickMetricsAssociateBinding(TopNavigationLayout rootView,
            TopNavigationLayout isPartnerPickMetricsAssociateToolbar) {
        this.rootView = rootView;
        this.isPartnerPickMetricsAssociateToolbar = isPartnerPickMetricsAssociateToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
