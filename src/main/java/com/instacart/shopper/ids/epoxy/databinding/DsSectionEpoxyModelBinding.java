package com.instacart.shopper.ids.epoxy.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.SectionView;

/**
 * The root is the SectionView itself, so getRoot returns that same view.
 */
public final class DsSectionEpoxyModelBinding implements ViewBinding {

    public final SectionView rootView;

    public DsSectionEpoxyModelBinding(SectionView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
