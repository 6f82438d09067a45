package com.instacart.shopper.picking.item.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.camera.Camera;
import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

/**
 * View references for the item photo screen. This pairs the camera view with the item summary and
 * a Compose header, and stores all of them once without checks.
 */
public final class ActivityItemPhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Camera cameraView;

    public final ShopperComposeView ipHeader;

    /**
     * ItemViewSmall is a custom view, so item data is bound through its own API rather than
     * through text fields here.
     */
    public final ItemViewSmall itemPhotoDetails;

    public final TopNavigationLayout itemPhotoNav;

    public ActivityItemPhotoBinding(ConstraintLayout rootView, Camera cameraView,
            ShopperComposeView ipHeader, ItemViewSmall itemPhotoDetails,
            TopNavigationLayout itemPhotoNav) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.ipHeader = ipHeader;
        this.itemPhotoDetails = itemPhotoDetails;
        this.itemPhotoNav = itemPhotoNav;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
