/*
 * Binds the fullscreen tracking card layout: a done button, a barcode image, the barcode value
 * text and a warehouse logo image inside a root ConstraintLayout. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds each child and constructs the
 * binding. Callers then reach the views through the public fields and getRoot.
 */
package com.instacart.shopper.checkout.barcode.fullscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.barcode.fullscreen.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class ActivityFullscreenTrackingCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button doneButton;

  public final ImageView fullscreenBarcodeIv;

  public final DesignTextView fullscreenBarcodeValueTv;

  public final ImageView fullscreenBarcodeWarehouseLogo;

  public ActivityFullscreenTrackingCardBinding(ConstraintLayout rootView,
      Button doneButton, ImageView fullscreenBarcodeIv,
      DesignTextView fullscreenBarcodeValueTv,
      ImageView fullscreenBarcodeWarehouseLogo) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.fullscreenBarcodeIv = fullscreenBarcodeIv;
    this.fullscreenBarcodeValueTv = fullscreenBarcodeValueTv;
    this.fullscreenBarcodeWarehouseLogo = fullscreenBarcodeWarehouseLogo;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so no parent layout params are applied and nothing is attached.
     */
    public static ActivityFullscreenTrackingCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullscreenTrackingCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind needs; attaching is then done by hand. If attachToParent is true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_fullscreen_tracking_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityFullscreenTrackingCardBinding bind(View rootView) {
        int id = 0;
        // Lookups run in the order button, barcode image, value text, logo; the first one that
        // returns null ends the block with id set to that resource, and the later ones are not
        // tried.
        missingId: {
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.fullscreen_barcode_iv;
            ImageView fullscreenBarcodeIv = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenBarcodeIv == null) {
                break missingId;
            }
            id = R.id.fullscreen_barcode_value_tv;
            DesignTextView fullscreenBarcodeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenBarcodeValueTv == null) {
                break missingId;
            }
            id = R.id.fullscreen_barcode_warehouse_logo;
            ImageView fullscreenBarcodeWarehouseLogo = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenBarcodeWarehouseLogo == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityFullscreenTrackingCardBinding((ConstraintLayout) rootView, doneButton, fullscreenBarcodeIv, fullscreenBarcodeValueTv, fullscreenBarcodeWarehouseLogo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
