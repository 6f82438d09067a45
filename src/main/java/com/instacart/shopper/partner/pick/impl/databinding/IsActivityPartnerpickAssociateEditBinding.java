/*
 * Wraps the associate-edit screen's root ConstraintLayout together with its button, progress bar,
 * recycler and top navigation, so callers get typed view references instead of repeated lookups.
 * Both inflate overloads turn the layout resource into a view tree and hand it to bind, which
 * finds the four children and builds the holder. A caller inflates once, keeps the binding and
 * uses getRoot as the content view. A missing child stops construction with an exception, so a
 * returned binding always has every field set.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.partner.pick.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class IsActivityPartnerpickAssociateEditBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the passed view to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final Button isPartnerPickAssociateEditButton;

    public final ProgressBar isPartnerPickAssociateEditProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateEditRecycler;

    public final TopNavigationLayout isPartnerPickAssociateEditToolbar;

    public IsActivityPartnerpickAssociateEditBinding(ConstraintLayout rootView,
            Button isPartnerPickAssociateEditButton,
            ProgressBar isPartnerPickAssociateEditProgress,
            SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateEditRecycler,
            TopNavigationLayout isPartnerPickAssociateEditToolbar) {
        this.rootView = rootView;
        this.isPartnerPickAssociateEditButton = isPartnerPickAssociateEditButton;
        this.isPartnerPickAssociateEditProgress = isPartnerPickAssociateEditProgress;
        this.isPartnerPickAssociateEditRecycler = isPartnerPickAssociateEditRecycler;
        this.isPartnerPickAssociateEditToolbar = isPartnerPickAssociateEditToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IsActivityPartnerpickAssociateEditBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent: the view is created detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    public static IsActivityPartnerpickAssociateEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent but passing false lets the inflater build the root's layout params
        // from the parent without attaching it; attaching happens in the next step, so bind always
        // gets the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.is_activity_partnerpick_associate_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityPartnerpickAssociateEditBinding bind(View rootView) {
        // id is set before every lookup, so after a break it holds the id that was not found; e.g.
        // if the button and progress bar resolve but the recycler does not, the message names
        // is_partnerPick_associateEdit_recycler.
        int id = 0;
        missingId: {
            id = R.id.is_partnerPick_associateEdit_button;
            Button isPartnerPickAssociateEditButton = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateEditButton == null) {
                break missingId;
            }
            id = R.id.is_partnerPick_associateEdit_progress;
            ProgressBar isPartnerPickAssociateEditProgress = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateEditProgress == null) {
                break missingId;
            }
            id = R.id.is_partnerPick_associateEdit_recycler;
            SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateEditRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateEditRecycler == null) {
                break missingId;
            }
            id = R.id.is_partnerPick_associateEdit_toolbar;
            TopNavigationLayout isPartnerPickAssociateEditToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickAssociateEditToolbar == null) {
                break missingId;
            }
            return new IsActivityPartnerpickAssociateEditBinding((ConstraintLayout) rootView, isPartnerPickAssociateEditButton, isPartnerPickAssociateEditProgress, isPartnerPickAssociateEditRecycler, isPartnerPickAssociateEditToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
