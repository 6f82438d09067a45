/*
 * Gives typed access to the current-break screen: a ConstraintLayout root with a button, an Epoxy
 * recycler, a Compose slider view and a top bar. Both inflate overloads load the layout and pass
 * the root to bind. Bind fetches the four children by id in the order button, recycler, slider,
 * top bar, and stops at the first that is absent. An instance only comes out of bind once all four
 * were found.
 */
package com.instacart.shopper.partner.pick.breaks.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.partner.pick.breaks.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class IsActivityPartnerPickCurrentBreakBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final Button isPartnerPickCurrentBreakButton;
    public final SingleContextPoolEpoxyRecyclerView isPartnerPickCurrentBreakRecycler;
    public final ShopperComposeView isPartnerPickCurrentBreakSlider;
    public final TopNavigationLayout isPartnerPickCurrentBreakTopBar;

    /**
     * Assigns the views unchecked, so calling it directly skips the missing-view checks that bind
     * performs.
     */
    public IsActivityPartnerPickCurrentBreakBinding(ConstraintLayout rootView,
            Button isPartnerPickCurrentBreakButton,
            SingleContextPoolEpoxyRecyclerView isPartnerPickCurrentBreakRecycler,
            ShopperComposeView isPartnerPickCurrentBreakSlider,
            TopNavigationLayout isPartnerPickCurrentBreakTopBar) {
        this.rootView = rootView;
        this.isPartnerPickCurrentBreakButton = isPartnerPickCurrentBreakButton;
        this.isPartnerPickCurrentBreakRecycler = isPartnerPickCurrentBreakRecycler;
        this.isPartnerPickCurrentBreakSlider = isPartnerPickCurrentBreakSlider;
        this.isPartnerPickCurrentBreakTopBar = isPartnerPickCurrentBreakTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IsActivityPartnerPickCurrentBreakBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static IsActivityPartnerPickCurrentBreakBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added afterwards,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.is_activity_partner_pick_current_break, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityPartnerPickCurrentBreakBinding bind(View rootView) {
        // Tracks the id under lookup; after a break it still holds the missing one. If both slider
        // and top bar are absent, the break follows the slider lookup, so the slider's id is
        // reported.
        int id = 0;
        missingId: {
            id = R.id.is_partnerPickCurrentBreak_button;
            Button isPartnerPickCurrentBreakButton = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickCurrentBreakButton == null) {
                break missingId;
            }
            id = R.id.is_partnerPickCurrentBreak_recycler;
            SingleContextPoolEpoxyRecyclerView isPartnerPickCurrentBreakRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickCurrentBreakRecycler == null) {
                break missingId;
            }
            id = R.id.is_partnerPickCurrentBreak_slider;
            ShopperComposeView isPartnerPickCurrentBreakSlider = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickCurrentBreakSlider == null) {
                break missingId;
            }
            id = R.id.is_partnerPickCurrentBreak_topBar;
            TopNavigationLayout isPartnerPickCurrentBreakTopBar = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickCurrentBreakTopBar == null) {
                break missingId;
            }
            // A root of another class throws ClassCastException at this cast.
            return new IsActivityPartnerPickCurrentBreakBinding((ConstraintLayout) rootView, isPartnerPickCurrentBreakButton, isPartnerPickCurrentBreakRecycler, isPartnerPickCurrentBreakSlider, isPartnerPickCurrentBreakTopBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
