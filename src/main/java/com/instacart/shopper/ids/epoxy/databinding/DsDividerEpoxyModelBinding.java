package com.instacart.shopper.ids.epoxy.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;

/**
 * The root is the DividerView itself, so getRoot returns that same view.
 */
public final class DsDividerEpoxyModelBinding implements ViewBinding {

    public final DividerView rootView;

    public DsDividerEpoxyModelBinding(DividerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
