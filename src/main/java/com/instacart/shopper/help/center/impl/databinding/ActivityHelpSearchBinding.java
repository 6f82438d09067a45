package com.instacart.shopper.help.center.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityHelpSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SingleContextPoolEpoxyRecyclerView isHelpCenterSearchContent;

    public final TopNavigationLayout isSearchToolbar;

    /**
     * Arguments come toolbar first, then content, the reverse of the field declarations; keep this
     * order in mind when constructing or adding same-typed fields.
     */
    public ActivityHelpSearchBinding(ConstraintLayout rootView,
            TopNavigationLayout isSearchToolbar,
            SingleContextPoolEpoxyRecyclerView isHelpCenterSearchContent) {
        this.rootView = rootView;
        this.isHelpCenterSearchContent = isHelpCenterSearchContent;
        this.isSearchToolbar = isSearchToolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
