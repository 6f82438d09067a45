/*
 * Holds typed references to the three child views of the batch accept picking layout, built either
 * from a fresh inflation or from an existing view tree. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and then hand the root to bind. bind looks up each
 * child by id in a fixed order and casts the root to ConstraintLayout before calling the
 * constructor. Once built, the binding's fields never change, and getRoot returns the root it was
 * given.
 */
package com.instacart.shopper.batch.accept.iss.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.accept.iss.impl.R;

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
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of any
     * other type throws ClassCastException.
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
     * Parameter order differs from field order: the top bar comes before the recycler, and bind
     * passes them in this order.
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

    public static IsActivityBatchAcceptPickingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params declared on the layout's root element are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static IsActivityBatchAcceptPickingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the inflated root itself is returned, then adds it by
        // hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.is_activity_batch_accept_picking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityBatchAcceptPickingBinding bind(View rootView) {
        // Records the id of the lookup in progress so the exception below can name the view that
        // was not found; the initial 0 is always overwritten before any break.
        int id = 0;
        // Any failed lookup breaks out of this labeled block to the throw; the block returns only
        // when all three views are found.
        missingId: {
            id = R.id.is_batchAcceptPicking_primaryBtn;
            Button isBatchAcceptPickingPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (isBatchAcceptPickingPrimaryBtn == null) {
                break missingId;
            }
            id = R.id.is_batchAcceptPicking_topBar;
            TopNavigationLayout isBatchAcceptPickingTopBar = ViewBindings.findChildViewById(rootView, id);
            if (isBatchAcceptPickingTopBar == null) {
                break missingId;
            }
            id = R.id.is_batchAcceptPicking_recycler;
            SingleContextPoolEpoxyRecyclerView isBatchAcceptPickingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isBatchAcceptPickingRecycler == null) {
                break missingId;
            }
            return new IsActivityBatchAcceptPickingBinding((ConstraintLayout) rootView, isBatchAcceptPickingPrimaryBtn, isBatchAcceptPickingTopBar, isBatchAcceptPickingRecycler);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than giving a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
