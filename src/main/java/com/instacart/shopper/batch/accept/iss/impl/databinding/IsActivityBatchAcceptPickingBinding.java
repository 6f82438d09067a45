package com.instacart.shopper.batch.accept.iss.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binding class for the batch accept picking screen
 */
public final class IsActivityBatchAcceptPickingBinding implements ViewBinding {
    /**
     * Root returned by getRoot, held as the concrete ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout rootView;

    /**
     * Primary button
     */
    public final Button isBatchAcceptPickingPrimaryBtn;

    /**
     * The epoxy recycler
     */
    public final SingleContextPoolEpoxyRecyclerView isBatchAcceptPickingRecycler;

    /**
     * Top navigation bar
     */
    public final TopNavigationLayout isBatchAcceptPickingTopBar;

    /**
     * The top bar comes before the recycler here, unlike the field order. All four types differ,
     * so swapped arguments fail to compile rather than binding the wrong view.
     */
    public IsActivityBatchAcceptPickingBinding(ConstraintLayout rootView,
                                               Button isBatchAcceptPickingPrimaryBtn,
                                               TopNavigationLayout isBatchAcceptPickingTopBar,
                                               SingleContextPoolEpoxyRecyclerView isBatchAcceptPickingRecycler) {
        this.rootView = rootView;
        this.isBatchAcceptPickingPrimaryBtn = isBatchAcceptPickingPrimaryBtn;
        this.isBatchAcceptPickingRecycler = isBatchAcceptPickingRecycler;
        this.isBatchAcceptPickingTopBar = isBatchAcceptPickingTopBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
