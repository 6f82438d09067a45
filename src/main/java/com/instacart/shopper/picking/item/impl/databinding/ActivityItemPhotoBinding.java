/*
 * Binds the item-photo layout: a camera view, a compose header, a small item view and a top
 * navigation bar inside a ConstraintLayout root. Inflate creates the layout and passes its root to
 * bind, which looks up the four children in order and fails on the first one absent. The
 * constructor only stores the references it receives.
 */
package com.instacart.shopper.picking.item.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.camera.Camera;
import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.picking.item.view.ItemViewSmall;

public final class ActivityItemPhotoBinding implements ViewBinding {
    /**
     * Layout root, and the view that getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final Camera cameraView;

    public final ShopperComposeView ipHeader;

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

    public static ActivityItemPhotoBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params from the XML root are dropped and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so the returned root is the layout itself;
        // when asked, it is attached by addView below.
        View root = inflater.inflate(R.layout.activity_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemPhotoBinding bind(View rootView) {
        // Records the current lookup's id so that the exception can report it.
        int id = 0;
        missingId: {
            id = R.id.camera_view;
            Camera cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.ip_header;
            ShopperComposeView ipHeader = ViewBindings.findChildViewById(rootView, id);
            if (ipHeader == null) {
                break missingId;
            }
            id = R.id.item_photo_details;
            ItemViewSmall itemPhotoDetails = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoDetails == null) {
                break missingId;
            }
            id = R.id.item_photo_nav;
            TopNavigationLayout itemPhotoNav = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoNav == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new ActivityItemPhotoBinding((ConstraintLayout) rootView, cameraView, ipHeader, itemPhotoDetails, itemPhotoNav);
        }
        // Reached only after a break; the message names the id that was set last, for example the
        // nav bar's id when the first three views are found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
