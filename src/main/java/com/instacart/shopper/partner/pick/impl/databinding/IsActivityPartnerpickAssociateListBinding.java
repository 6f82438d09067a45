/*
 * Holds typed references to the associate-list screen's progress bar, recycler and toolbar under a
 * TopNavigationLayout root. Both inflate overloads hand the new view tree to bind, which looks up
 * the children in order and returns a binding only once all three are found, so its fields are
 * never null.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.partner.pick.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsActivityPartnerpickAssociateListBinding implements ViewBinding {
    /**
     * The root is itself a TopNavigationLayout, and bind requires the passed view to be one; the
     * separate toolbar field is found as a child by its own id.
     */
    public final TopNavigationLayout rootView;

    public final ProgressBar isPartnerPickAssociateListProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateListRecycler;

    public final TopNavigationLayout isPartnerPickAssociateListToolbar;

    public IsActivityPartnerpickAssociateListBinding(TopNavigationLayout rootView,
            ProgressBar isPartnerPickAssociateListProgress,
            SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateListRecycler,
            TopNavigationLayout isPartnerPickAssociateListToolbar) {
        this.rootView = rootView;
        this.isPartnerPickAssociateListProgress = isPartnerPickAssociateListProgress;
        this.isPartnerPickAssociateListRecycler = isPartnerPickAssociateListRecycler;
        this.isPartnerPickAssociateListToolbar = isPartnerPickAssociateListToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IsActivityPartnerpickAssociateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityPartnerpickAssociateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the inflater's attach flag stays false; adding
        // the view afterwards keeps the returned view the layout root, which bind needs.
        View root = inflater.inflate(R.layout.is_activity_partnerpick_associate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityPartnerpickAssociateListBinding bind(View rootView) {
        int id = 0;
        // Labelled block: each failed lookup breaks out to the throw below with id still set to
        // the view that was searched for, while full success returns from inside the block, so the
        // throw is reached only when a view is missing.
        missingId: {
            id = R.id.is_partnerPick_associateList_progress;
            ProgressBar isPartnerPickAssociateListProgress = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateListProgress == null) {
                break missingId;
            }
            id = R.id.is_partnerPick_associateList_recycler;
            SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateListRecycler == null) {
                break missingId;
            }
            id = R.id.is_partnerPick_associateList_toolbar;
            TopNavigationLayout isPartnerPickAssociateListToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateListToolbar == null) {
                break missingId;
            }
            return new IsActivityPartnerpickAssociateListBinding((TopNavigationLayout) rootView, isPartnerPickAssociateListProgress, isPartnerPickAssociateListRecycler, isPartnerPickAssociateListToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
