/*
 * Holds typed references to the root ConstraintLayout and three child views of the
 * is_activity_receipt_scan layout. The inflate overloads inflate that layout, optionally add it to
 * a parent, and pass the root to bind. bind resolves each child by id before building the binding,
 * while the constructor only stores what it is given.
 */
package com.instacart.shopper.receipt.scan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.receipt.scan.impl.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.scan.BarcodeScanView;

public final class IsActivityReceiptScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarcodeScanView isReceiptScanBarcodeLayout;

  @NonNull
  public final Button isReceiptScanFooterButton;

  @NonNull
  public final TopNavigationLayout isReceiptScanTopNav;

  public IsActivityReceiptScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeScanView isReceiptScanBarcodeLayout,
      @NonNull Button isReceiptScanFooterButton,
      @NonNull TopNavigationLayout isReceiptScanTopNav) {
    this.rootView = rootView;
    this.isReceiptScanBarcodeLayout = isReceiptScanBarcodeLayout;
    this.isReceiptScanFooterButton = isReceiptScanFooterButton;
    this.isReceiptScanTopNav = isReceiptScanTopNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached with a null parent, so the caller attaches getRoot() itself.
     */
    public static IsActivityReceiptScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityReceiptScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation, so addView below is the only attachment;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.is_activity_receipt_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityReceiptScanBinding bind(View rootView) {
        // id always holds the id looked up last, so the throw names the first missing view in the
        // order barcode layout, footer button, top nav.
        int id = 0;
        missingId: {
            id = R.id.is_receiptScan_barcodeLayout;
            BarcodeScanView isReceiptScanBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (isReceiptScanBarcodeLayout == null) {
                // Skips the remaining lookups and the constructor, jumping straight to the throw.
                break missingId;
            }
            id = R.id.is_receiptScan_footerButton;
            Button isReceiptScanFooterButton = ViewBindings.findChildViewById(rootView, id);
            if (isReceiptScanFooterButton == null) {
                break missingId;
            }
            id = R.id.is_receiptScan_topNav;
            TopNavigationLayout isReceiptScanTopNav = ViewBindings.findChildViewById(rootView, id);
            if (isReceiptScanTopNav == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new IsActivityReceiptScanBinding((ConstraintLayout) rootView, isReceiptScanBarcodeLayout, isReceiptScanFooterButton, isReceiptScanTopNav);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
