/*
 * Binds the start-break screen: a top-navigation root holding a top bar and an Epoxy recycler.
 * Both inflate overloads load the layout and hand its root to bind. Bind looks up the top bar,
 * then the recycler, by id and throws NullPointerException naming the first absent one.
 */
package com.instacart.shopper.partner.pick.breaks.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.partner.pick.breaks.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsActivityPartnerPickStartBreakBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to TopNavigationLayout; distinct from the top bar child looked
     * up by id.
     */
    public final TopNavigationLayout rootView;
    public final SingleContextPoolEpoxyRecyclerView isPartnerPickStartBreakRecycler;
    public final TopNavigationLayout isPartnerPickStartBreakTopBar;

    /**
     * Parameters come top bar then recycler, matching bind's lookup order but not the field order.
     */
    public IsActivityPartnerPickStartBreakBinding(TopNavigationLayout rootView,
            TopNavigationLayout isPartnerPickStartBreakTopBar,
            SingleContextPoolEpoxyRecyclerView isPartnerPickStartBreakRecycler) {
        this.rootView = rootView;
        this.isPartnerPickStartBreakRecycler = isPartnerPickStartBreakRecycler;
        this.isPartnerPickStartBreakTopBar = isPartnerPickStartBreakTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IsActivityPartnerPickStartBreakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityPartnerPickStartBreakBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; attaching happens below and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.is_activity_partner_pick_start_break, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityPartnerPickStartBreakBinding bind(View rootView) {
        // After a break, id still holds the child that was missing; with both absent, the top bar
        // is reported because it is looked up first.
        int id = 0;
        missingId: {
            id = R.id.is_partnerPickStartBreak_topBar;
            TopNavigationLayout isPartnerPickStartBreakTopBar = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickStartBreakTopBar == null) {
                break missingId;
            }
            id = R.id.is_partnerPickStartBreak_recycler;
            SingleContextPoolEpoxyRecyclerView isPartnerPickStartBreakRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickStartBreakRecycler == null) {
                break missingId;
            }
            // A root that is not a TopNavigationLayout throws ClassCastException here.
            return new IsActivityPartnerPickStartBreakBinding((TopNavigationLayout) rootView, isPartnerPickStartBreakTopBar, isPartnerPickStartBreakRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
