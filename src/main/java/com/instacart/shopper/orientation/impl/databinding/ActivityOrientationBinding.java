package com.instacart.shopper.orientation.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.orientations.Orientations;

/**
 * rootView and orientations share the type Orientations. Both are stored as given, and getRoot
 * returns rootView.
 */
public final class ActivityOrientationBinding implements ViewBinding {
    public final Orientations rootView;
    public final Orientations orientations;

    public ActivityOrientationBinding(Orientations rootView, Orientations orientations) {
        this.rootView = rootView;
        this.orientations = orientations;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
