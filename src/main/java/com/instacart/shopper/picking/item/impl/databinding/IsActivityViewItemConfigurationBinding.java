package com.instacart.shopper.picking.item.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the item configuration screen. It holds the list of configuration rows and
 * the toolbar.
 */
public final class IsActivityViewItemConfigurationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView isItemConfigurationContent;

    /**
     * This is the androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar
     * accepts, not android.widget.Toolbar.
     */
    public final Toolbar isViewItemConfigurationToolbar;

    public IsActivityViewItemConfigurationBinding(ConstraintLayout rootView,
            RecyclerView isItemConfigurationContent, Toolbar isViewItemConfigurationToolbar) {
        this.rootView = rootView;
        this.isItemConfigurationContent = isItemConfigurationContent;
        this.isViewItemConfigurationToolbar = isViewItemConfigurationToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
