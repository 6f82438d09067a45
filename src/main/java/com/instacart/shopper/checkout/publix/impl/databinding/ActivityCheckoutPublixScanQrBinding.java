/*
 * View binding for the QR scan screen. inflate builds the view tree from the layout. bind then
 * finds the two Compose views, the helper icon, the barcode scanner and the top navigation bar by
 * id. The constructor stores them as final fields beside the ConstraintLayout root. Callers either
 * go through inflate, which calls bind, or call bind alone on a view that is already inflated.
 */
package com.instacart.shopper.checkout.publix.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.publix.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.scan.BarcodeScanView;

public final class ActivityCheckoutPublixScanQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cannotScan;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final ImageView helperIcon;

  @NonNull
  public final BarcodeScanView scanView;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityCheckoutPublixScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cannotScan, @NonNull ComposeView header, @NonNull ImageView helperIcon,
      @NonNull BarcodeScanView scanView, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.cannotScan = cannotScan;
    this.header = header;
    this.helperIcon = helperIcon;
    this.scanView = scanView;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and the view
     * stays detached.
     */
    public static ActivityCheckoutPublixScanQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckoutPublixScanQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards only when asked, so one path
        // covers both cases while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_checkout_publix_scan_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityCheckoutPublixScanQrBinding bind(View rootView) {
        // Holds the id of the most recent lookup, so the exception below can name the view that
        // was missing.
        int id = 0;
        // Any failed lookup breaks out of this block. The checks run in a fixed order, so only the
        // first missing id is reported.
        missingId: {
            id = R.id.cannot_scan;
            ComposeView cannotScan = ViewBindings.findChildViewById(rootView, id);
            if (cannotScan == null) {
                break missingId;
            }
            id = R.id.header;
            ComposeView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.helper_icon;
            ImageView helperIcon = ViewBindings.findChildViewById(rootView, id);
            if (helperIcon == null) {
                break missingId;
            }
            id = R.id.scan_view;
            BarcodeScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ActivityCheckoutPublixScanQrBinding((ConstraintLayout) rootView, cannotScan, header, helperIcon, scanView, topNavBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
