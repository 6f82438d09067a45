/*
 * Holds typed references to the report missing bags screen: its root ConstraintLayout, a bottom
 * card, a next button, a top navigation bar and a recycler list. inflate loads the layout resource
 * and passes the root to bind, and bind may also be called on a view inflated elsewhere. bind
 * fetches the four child views by id in a set order and returns a holder only if each lookup
 * succeeds; the first failed lookup ends in an exception naming its id. getRoot returns the root
 * for display.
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
 * A view binding class for the layout {@code activity_report_missing_bags}.
 */
public final class ActivityReportMissingBagsBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout after all lookups pass, so a differently typed
     * root layout throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with ID {@code missing_bags_bottom_card}.
     */
    @NonNull
    public final MaterialCardView missingBagsBottomCard;

    /**
     * The view with ID {@code missing_bags_nav}.
     */
    @NonNull
    public final TopNavigationLayout missingBagsNav;

    /**
     * The view with ID {@code missing_bags_next_button}.
     */
    @NonNull
    public final Button missingBagsNextButton;

    /**
     * The view with ID {@code missing_bags_recycler_view}.
     */
    @NonNull
    public final SingleContextPoolEpoxyRecyclerView missingBagsRecyclerView;

    /**
     * Arguments come in the order card, button, nav, list, matching the call in bind rather than
     * the field declarations.
     */
    public ActivityReportMissingBagsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView missingBagsBottomCard, @NonNull Button missingBagsNextButton,
            @NonNull TopNavigationLayout missingBagsNav,
            @NonNull SingleContextPoolEpoxyRecyclerView missingBagsRecyclerView) {
        this.rootView = rootView;
        this.missingBagsBottomCard = missingBagsBottomCard;
        this.missingBagsNav = missingBagsNav;
        this.missingBagsNextButton = missingBagsNextButton;
        this.missingBagsRecyclerView = missingBagsRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityReportMissingBagsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add getRoot() to a
        // window or container.
        return inflate(inflater, null, false);
    }

    public static ActivityReportMissingBagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand when attachToParent is true, which then
        // needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_report_missing_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityReportMissingBagsBinding bind(View rootView) {
        // Set to each id just before its lookup, so after a break it identifies the view that was
        // missing; the starting 0 never reaches the throw.
        int id = 0;
        missingId: {
            id = R.id.missing_bags_bottom_card;
            // Searches below rootView; a null result leaves the labeled block immediately, so
            // later views are not looked up.
            MaterialCardView missingBagsBottomCard = ViewBindings.findChildViewById(rootView, id);
            if (missingBagsBottomCard == null) {
                break missingId;
            }
            id = R.id.missing_bags_next_button;
            Button missingBagsNextButton = ViewBindings.findChildViewById(rootView, id);
            if (missingBagsNextButton == null) {
                break missingId;
            }
            id = R.id.missing_bags_nav;
            TopNavigationLayout missingBagsNav = ViewBindings.findChildViewById(rootView, id);
            if (missingBagsNav == null) {
                break missingId;
            }
            id = R.id.missing_bags_recycler_view;
            SingleContextPoolEpoxyRecyclerView missingBagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (missingBagsRecyclerView == null) {
                break missingId;
            }
            // Only runs once all four views are non-null.
            return new ActivityReportMissingBagsBinding((ConstraintLayout) rootView, missingBagsBottomCard, missingBagsNextButton, missingBagsNav, missingBagsRecyclerView);
        }
        // Example: with card, button and nav present but the list absent, id is
        // missing_bags_recycler_view, and getResourceName turns it into that resource's full name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
