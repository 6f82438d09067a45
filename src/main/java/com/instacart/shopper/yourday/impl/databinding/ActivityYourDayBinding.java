package com.instacart.shopper.yourday.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of the screen built from activity_your_day. Every reference is stored as passed
 * in, and the root is the ConstraintLayout given to the constructor.
 */
public final class ActivityYourDayBinding implements ViewBinding {
    public final Button yourdayBottomButtons;
    public final SingleContextPoolEpoxyRecyclerView yourdayRecyclerView;
    public final ConstraintLayout rootView;
    public final Toolbar tmToolbar;

    public ActivityYourDayBinding(ConstraintLayout rootView, Toolbar tmToolbar, Button yourdayBottomButtons, SingleContextPoolEpoxyRecyclerView yourdayRecyclerView) {
        this.rootView = rootView;
        this.tmToolbar = tmToolbar;
        this.yourdayBottomButtons = yourdayBottomButtons;
        this.yourdayRecyclerView = yourdayRecyclerView;
    }

    /**
     * Always returns the root view stored by the constructor, never a child view.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
