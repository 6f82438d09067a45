/*
 * Holds typed references to the views of the incorrect-item-scan layout, so callers can reach the
 * navigation bar, both buttons, the recycler view and the sheet host without their own id lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. Bind finds each child by id
 * and then calls the constructor, which only stores the views it is given. The root view must be a
 * ConstraintLayout, because bind casts it.
 */
package com.instacart.shopper.picking.item.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityIncorrectItemScanBinding implements ViewBinding {
    /**
     * Root of the inflated layout, and the view that getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final TopNavigationLayout incorrectItemNav;

    public final Button incorrectItemPrimaryButton;

    public final SingleContextPoolEpoxyRecyclerView incorrectItemRecyclerView;

    public final ShopperComposeView incorrectItemSecondaryButton;

    public final ShopperComposeView sheetCompose;

    public ActivityIncorrectItemScanBinding(ConstraintLayout rootView,
            TopNavigationLayout incorrectItemNav, Button incorrectItemPrimaryButton,
            SingleContextPoolEpoxyRecyclerView incorrectItemRecyclerView,
            ShopperComposeView incorrectItemSecondaryButton, ShopperComposeView sheetCompose) {
        this.rootView = rootView;
        this.incorrectItemNav = incorrectItemNav;
        this.incorrectItemPrimaryButton = incorrectItemPrimaryButton;
        this.incorrectItemRecyclerView = incorrectItemRecyclerView;
        this.incorrectItemSecondaryButton = incorrectItemSecondaryButton;
        this.sheetCompose = sheetCompose;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout params declared on the XML root are not applied, and the
     * view is not attached to anything.
     */
    public static ActivityIncorrectItemScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIncorrectItemScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; it is added below instead, so the value
        // returned is the layout root rather than the parent, while the parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_incorrect_item_scan, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityIncorrectItemScanBinding bind(View rootView) {
        // Records which id is being looked up, so the throw after the block can name the view that
        // was missing; the first lookup always overwrites the 0.
        int id = 0;
        missingId: {
            id = R.id.incorrect_item_nav;
            TopNavigationLayout incorrectItemNav = ViewBindings.findChildViewById(rootView, id);
            if (incorrectItemNav == null) {
                // Leaving the labelled block skips the return and falls through to the throw.
                break missingId;
            }
            id = R.id.incorrect_item_primary_button;
            Button incorrectItemPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (incorrectItemPrimaryButton == null) {
                break missingId;
            }
            id = R.id.incorrect_item_recycler_view;
            SingleContextPoolEpoxyRecyclerView incorrectItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (incorrectItemRecyclerView == null) {
                break missingId;
            }
            id = R.id.incorrect_item_secondary_button;
            ShopperComposeView incorrectItemSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (incorrectItemSecondaryButton == null) {
                break missingId;
            }
            id = R.id.sheet_compose;
            ShopperComposeView sheetCompose = ViewBindings.findChildViewById(rootView, id);
            if (sheetCompose == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityIncorrectItemScanBinding((ConstraintLayout) rootView, incorrectItemNav, incorrectItemPrimaryButton, incorrectItemRecyclerView, incorrectItemSecondaryButton, sheetCompose);
        }
        // Reached only through a break; for example, if the first three lookups succeed, id still
        // holds the secondary button's id, so that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
