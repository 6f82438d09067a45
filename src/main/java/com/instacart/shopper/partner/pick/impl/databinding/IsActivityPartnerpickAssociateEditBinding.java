package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the views of the associate edit activity layout. Each one is a final field, set once in
 * the constructor and never reassigned.
 */
public final class IsActivityPartnerpickAssociateEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button isPartnerPickAssociateEditButton;

    public final ProgressBar isPartnerPickAssociateEditProgress;

    public final SingleContextPoolEpoxyRecyclerView isPartnerPickAssociateEditRecycler;

    public final TopNavigationLayout isPartnerPickAssociateEditToolbar;

    /**
     * Every argument is stored exactly as passed, with no null checks, so the caller must supply
     * each view.
     */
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

    /**
     * Returns the ConstraintLayout root given to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
