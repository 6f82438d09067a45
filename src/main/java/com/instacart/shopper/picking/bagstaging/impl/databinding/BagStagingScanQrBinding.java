/*
 * Wraps a QR code layout whose root is a ConstraintLayout holding one image view. bind finds that
 * image by id and fails with NullPointerException naming the id if it is absent; otherwise it
 * builds the binding, whose getRoot returns the root.
 */
package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagstaging.impl.R;

public final class BagStagingScanQrBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView bagStagingQrIv;

  public BagStagingScanQrBinding(ConstraintLayout rootView,
      ImageView bagStagingQrIv) {
    this.rootView = rootView;
    this.bagStagingQrIv = bagStagingQrIv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the QR image view by its id; a missing one throws NullPointerException naming its id.
   */
  public static BagStagingScanQrBinding bind(View rootView) {
    int id = R.id.bag_staging_qr_iv;
    ImageView bagStagingQrIv = ViewBindings.findChildViewById(rootView, id);
    if (bagStagingQrIv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new BagStagingScanQrBinding((ConstraintLayout) rootView, bagStagingQrIv);
  }
}
