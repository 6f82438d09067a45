/*
 * Holds typed references to the bag scan intro screen's root layout and four of its views: a
 * bottom card, a next button, a top navigation bar and a recycler list. Callers either inflate the
 * layout resource through inflate, which then calls bind, or hand an already inflated view
 * straight to bind. bind looks each view up by id in a fixed order and builds the holder only when
 * all four are found; otherwise it throws, naming the first id it could not find. getRoot returns
 * the root so a screen can show it as its content.
 */
package com.instacart.shopper.picking.bagscan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagscan.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * A view binding class for the layout {@code activity_bag_scan_intro}.
 */
public final class ActivityBagScanIntroBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout only after every
     * lookup succeeds, so a root of another type then fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with ID {@code bag_scan_intro_bottom_card}.
     */
    @NonNull
    public final MaterialCardView bagScanIntroBottomCard;

    /**
     * The view with ID {@code bag_scan_intro_nav}.
     */
    @NonNull
    public final TopNavigationLayout bagScanIntroNav;

    /**
     * The view with ID {@code bag_scan_intro_next_button}.
     */
    @NonNull
    public final Button bagScanIntroNextButton;

    /**
     * The view with ID {@code bag_scan_intro_recycler_view}.
     */
    @NonNull
    public final SingleContextPoolEpoxyRecyclerView bagScanIntroRecyclerView;

    /**
     * Parameter order (card, button, nav, list) differs from field order; bind passes its
     * arguments in this parameter order, and each field is assigned once here.
     */
    public ActivityBagScanIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView bagScanIntroBottomCard, @NonNull Button bagScanIntroNextButton,
            @NonNull TopNavigationLayout bagScanIntroNav,
            @NonNull SingleContextPoolEpoxyRecyclerView bagScanIntroRecyclerView) {
        this.rootView = rootView;
        this.bagScanIntroBottomCard = bagScanIntroBottomCard;
        this.bagScanIntroNav = bagScanIntroNav;
        this.bagScanIntroNextButton = bagScanIntroNextButton;
        this.bagScanIntroRecyclerView = bagScanIntroRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityBagScanIntroBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in a
        // window or container itself.
        return inflate(inflater, null, false);
    }

    public static ActivityBagScanIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards; with attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_bag_scan_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityBagScanIntroBinding bind(View rootView) {
        // Tracks the id currently being looked up, so the throw after the block names the one that
        // failed; the initial 0 is always overwritten before any break can happen.
        int id = 0;
        missingId: {
            id = R.id.bag_scan_intro_bottom_card;
            // Searches below rootView; a null result breaks out of the labeled block straight to
            // the throw, skipping the remaining lookups.
            MaterialCardView bagScanIntroBottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bagScanIntroBottomCard == null) {
                break missingId;
            }
            id = R.id.bag_scan_intro_next_button;
            Button bagScanIntroNextButton = ViewBindings.findChildViewById(rootView, id);
            if (bagScanIntroNextButton == null) {
                break missingId;
            }
            id = R.id.bag_scan_intro_nav;
            TopNavigationLayout bagScanIntroNav = ViewBindings.findChildViewById(rootView, id);
            if (bagScanIntroNav == null) {
                break missingId;
            }
            id = R.id.bag_scan_intro_recycler_view;
            SingleContextPoolEpoxyRecyclerView bagScanIntroRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bagScanIntroRecyclerView == null) {
                break missingId;
            }
            // Reached only when all four lookups returned a view.
            return new ActivityBagScanIntroBinding((ConstraintLayout) rootView, bagScanIntroBottomCard, bagScanIntroNextButton, bagScanIntroNav, bagScanIntroRecyclerView);
        }
        // Example: if the card is found but the next button is not, id still equals
        // bag_scan_intro_next_button, so the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
