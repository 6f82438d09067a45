package com.instacart.shopper.ids.epoxy.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * The root is the RowView itself, so getRoot returns that view.
 */
public final class DsRowEpoxyModelBinding implements ViewBinding {

    public final RowView rootView;

    public DsRowEpoxyModelBinding(RowView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
