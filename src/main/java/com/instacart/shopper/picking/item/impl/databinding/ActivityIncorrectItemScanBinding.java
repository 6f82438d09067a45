package com.instacart.shopper.picking.item.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds direct references to the views of the incorrect-item scan screen. Every field is final and
 * set only in the constructor, and nothing is checked for null there.
 */
public final class ActivityIncorrectItemScanBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TopNavigationLayout incorrectItemNav;

    public final Button incorrectItemPrimaryButton;

    public final SingleContextPoolEpoxyRecyclerView incorrectItemRecyclerView;

    /**
     * Typed as ShopperComposeView rather than Button, so Button methods are not available on the
     * secondary action.
     */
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

    /**
     * Returns the ConstraintLayout passed to the constructor. Callers attach this view, not any
     * individual field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
