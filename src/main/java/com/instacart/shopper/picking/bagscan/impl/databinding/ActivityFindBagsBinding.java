package com.instacart.shopper.picking.bagscan.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * A view binding class for the layout {@code activity_find_bags}.
 */
public final class ActivityFindBagsBinding implements ViewBinding {
    /**
     * Returned by getRoot as the root of this binding.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with ID {@code find_bags_recycler_view}.
     */
    @NonNull
    public final SingleContextPoolEpoxyRecyclerView findBagsRecyclerView;

    /**
     * The view with ID {@code find_bags_top_navigation_layout}.
     */
    @NonNull
    public final TopNavigationLayout findBagsTopNavigationLayout;

    /**
     * The nav comes before the recycler view here, the reverse of the field order. The types
     * differ, so a swapped call will not compile.
     */
    public ActivityFindBagsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopNavigationLayout findBagsTopNavigationLayout,
            @NonNull SingleContextPoolEpoxyRecyclerView findBagsRecyclerView) {
        this.rootView = rootView;
        this.findBagsRecyclerView = findBagsRecyclerView;
        this.findBagsTopNavigationLayout = findBagsTopNavigationLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
