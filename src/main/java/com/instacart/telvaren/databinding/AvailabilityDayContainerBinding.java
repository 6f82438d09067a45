package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Toolbar is the AndroidX AppCompat one, not the platform Toolbar. The root is a LinearLayout.
 */
public final class AvailabilityDayContainerBinding implements ViewBinding {
    public final Toolbar availabilityDayToolbar;
    public final LinearLayout rootView;

    public AvailabilityDayContainerBinding(LinearLayout rootView, Toolbar availabilityDayToolbar) {
        this.rootView = rootView;
        this.availabilityDayToolbar = availabilityDayToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
