package com.instacart.shopper.picking.bagstaging.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root and the QR image view. Both references are fixed at construction.
 */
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
}
