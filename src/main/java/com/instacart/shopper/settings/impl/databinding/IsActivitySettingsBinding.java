package com.instacart.shopper.settings.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * View binding for the settings screen. The root is a TopNavigationLayout, and getRoot returns it
 * as it is.
 */
public final class IsActivitySettingsBinding implements ViewBinding {
    public final TopNavigationLayout rootView;

    public final SingleContextPoolEpoxyRecyclerView settingsRecycler;

    public IsActivitySettingsBinding(TopNavigationLayout rootView,
                                      SingleContextPoolEpoxyRecyclerView settingsRecycler) {
        this.rootView = rootView;
        this.settingsRecycler = settingsRecycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
