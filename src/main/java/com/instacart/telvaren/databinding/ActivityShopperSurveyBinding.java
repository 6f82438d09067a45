package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds only the FrameLayout root. No child views are exposed as fields.
 */
public final class ActivityShopperSurveyBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityShopperSurveyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
