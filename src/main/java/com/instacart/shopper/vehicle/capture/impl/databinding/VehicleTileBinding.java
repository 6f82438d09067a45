/*
 * Binds a tile layout with a ConstraintLayout root holding an image view and a title text view.
 * inflate creates the layout detached, optionally attaches it to a parent, and then calls bind.
 * bind finds both children by id and builds the binding, or throws naming the first id it could
 * not find.
 */
package com.instacart.shopper.vehicle.capture.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.vehicle.capture.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.view.DesignTextView;

public final class VehicleTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView title;

  @NonNull
  public final ShapeableImageView vehicleImage;

  /**
   * The parameters come in the order image then title, unlike the field order, so positional calls
   * must pass the image first.
   */
  public VehicleTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vehicleImage, @NonNull DesignTextView title) {
    this.rootView = rootView;
    this.title = title;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the tile root itself. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.vehicle_tile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, even though parent is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first. If both views are absent, the message names vehicle_image
      // and the title lookup never runs.
      id = R.id.vehicle_image;
      ShapeableImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }
      id = R.id.title;
      DesignTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. The cast requires the tile root to be a
      // ConstraintLayout.
      return new VehicleTileBinding((ConstraintLayout) rootView, vehicleImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
