/*
 * Holds typed references to the views of the fulfillment_item layout. inflate builds the
 * hierarchy, optionally adds it to a parent, then hands the root to bind, which resolves seven
 * children by id and wraps them with the ConstraintLayout root in one immutable object. Callers
 * read the public final fields instead of calling findViewById again, and getRoot returns the same
 * root that bind received.
 */
package com.instacart.shopper.ids.shopper.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView;

/**
 * Every field is set once in the constructor and never reassigned, so one instance stays tied to
 * one inflated view tree.
 */
public final class FulfillmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dsBadge;

  @NonNull
  public final ShapeableImageView dsImage;

  @NonNull
  public final ItemLocationView dsLocation;

  @NonNull
  public final DesignTextView dsSubtitle;

  @NonNull
  public final DesignTextView dsTitle;

  @NonNull
  public final LinearLayout dynamicLabelsContainer;

  @NonNull
  public final ImageView pickToLightIcon;

  public FulfillmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dsBadge,
      @NonNull ShapeableImageView dsImage, @NonNull ItemLocationView dsLocation,
      @NonNull DesignTextView dsSubtitle, @NonNull DesignTextView dsTitle,
      @NonNull LinearLayout dynamicLabelsContainer, @NonNull ImageView pickToLightIcon) {
    this.rootView = rootView;
    this.dsBadge = dsBadge;
    this.dsImage = dsImage;
    this.dsLocation = dsLocation;
    this.dsSubtitle = dsSubtitle;
    this.dsTitle = dsTitle;
    this.dynamicLabelsContainer = dynamicLabelsContainer;
    this.pickToLightIcon = pickToLightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FulfillmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FulfillmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated root rather than
    // the parent, which is what bind needs, while the parent is still used to build layout params.
    // Attaching happens next instead, so a true flag with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(com.instacart.shopper.ids.shopper.R.layout.fulfillment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static FulfillmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and the block
    // breaks, id still names that view. For example, if ds_badge and ds_image are present but
    // ds_location is absent, the error names ds_location.
    missingId: {
      id = com.instacart.shopper.ids.shopper.R.id.ds_badge;
      ImageView dsBadge = ViewBindings.findChildViewById(rootView, id);
      if (dsBadge == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.ds_image;
      ShapeableImageView dsImage = ViewBindings.findChildViewById(rootView, id);
      if (dsImage == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.ds_location;
      ItemLocationView dsLocation = ViewBindings.findChildViewById(rootView, id);
      if (dsLocation == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.ds_subtitle;
      DesignTextView dsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dsSubtitle == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.ds_title;
      DesignTextView dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsTitle == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.dynamic_labels_container;
      LinearLayout dynamicLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLabelsContainer == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.R.id.pick_to_light_icon;
      ImageView pickToLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickToLightIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FulfillmentItemBinding((ConstraintLayout) rootView, dsBadge, dsImage, dsLocation, dsSubtitle, dsTitle, dynamicLabelsContainer, pickToLightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
