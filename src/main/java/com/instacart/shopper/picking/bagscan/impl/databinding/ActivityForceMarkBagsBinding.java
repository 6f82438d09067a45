/*
 * Binds the force mark bags layout, whose root is itself a TopNavigationLayout, and exposes it
 * with a bottom card, a nested navigation bar, a next button and a recycler list. inflate loads
 * the layout resource and then calls bind; bind also accepts a view inflated elsewhere. bind
 * searches for the four child views in a fixed order and constructs the holder only if every one
 * is present, throwing with the missing id otherwise. getRoot hands back that navigation root.
 */
package com.instacart.shopper.picking.bagscan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagscan.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * A view binding class for the layout {@code activity_force_mark_bags}.
 */
public final class ActivityForceMarkBagsBinding implements ViewBinding {
    /**
     * Unlike the sibling bindings the root is a TopNavigationLayout, not a ConstraintLayout;
     * bind's cast fails with ClassCastException if the given view is anything else.
     */
    @NonNull
    public final TopNavigationLayout rootView;

    /**
     * The view with ID {@code force_mark_bags_bottom_card}.
     */
    @NonNull
    public final MaterialCardView forceMarkBagsBottomCard;

    /**
     * The view with ID {@code force_mark_bags_nav}.
     */
    @NonNull
    public final TopNavigationLayout forceMarkBagsNav;

    /**
     * The view with ID {@code force_mark_bags_next_button}.
     */
    @NonNull
    public final Button forceMarkBagsNextButton;

    /**
     * The view with ID {@code force_mark_bags_recycler_view}.
     */
    @NonNull
    public final SingleContextPoolEpoxyRecyclerView forceMarkBagsRecyclerView;

    /**
     * rootView and forceMarkBagsNav share a type, so swapping those two arguments would still
     * compile but bind the wrong views; bind passes the root first.
     */
    public ActivityForceMarkBagsBinding(@NonNull TopNavigationLayout rootView,
            @NonNull MaterialCardView forceMarkBagsBottomCard,
            @NonNull TopNavigationLayout forceMarkBagsNav, @NonNull Button forceMarkBagsNextButton,
            @NonNull SingleContextPoolEpoxyRecyclerView forceMarkBagsRecyclerView) {
        this.rootView = rootView;
        this.forceMarkBagsBottomCard = forceMarkBagsBottomCard;
        this.forceMarkBagsNav = forceMarkBagsNav;
        this.forceMarkBagsNextButton = forceMarkBagsNextButton;
        this.forceMarkBagsRecyclerView = forceMarkBagsRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityForceMarkBagsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the caller to add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityForceMarkBagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added manually when asked; a null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_force_mark_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityForceMarkBagsBinding bind(View rootView) {
        // Remembers which id is being searched for so the exception after the block can name it; 0
        // is replaced before any break is possible.
        int id = 0;
        missingId: {
            id = R.id.force_mark_bags_bottom_card;
            // Searches below rootView; on null, the break skips every later lookup and goes to the
            // throw.
            MaterialCardView forceMarkBagsBottomCard = ViewBindings.findChildViewById(rootView, id);
            if (forceMarkBagsBottomCard == null) {
                break missingId;
            }
            id = R.id.force_mark_bags_nav;
            TopNavigationLayout forceMarkBagsNav = ViewBindings.findChildViewById(rootView, id);
            if (forceMarkBagsNav == null) {
                break missingId;
            }
            id = R.id.force_mark_bags_next_button;
            Button forceMarkBagsNextButton = ViewBindings.findChildViewById(rootView, id);
            if (forceMarkBagsNextButton == null) {
                break missingId;
            }
            id = R.id.force_mark_bags_recycler_view;
            SingleContextPoolEpoxyRecyclerView forceMarkBagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (forceMarkBagsRecyclerView == null) {
                break missingId;
            }
            // Reached only when all four views were found.
            return new ActivityForceMarkBagsBinding((TopNavigationLayout) rootView, forceMarkBagsBottomCard, forceMarkBagsNav, forceMarkBagsNextButton, forceMarkBagsRecyclerView);
        }
        // Example: if the card and nav are found but the next button is not, id holds
        // force_mark_bags_next_button and the message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
