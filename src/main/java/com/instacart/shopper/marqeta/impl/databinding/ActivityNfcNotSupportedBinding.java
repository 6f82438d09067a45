package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

/**
 * Binds the NFC-unsupported screen; its toolbar is the AppCompat Toolbar type rather than a
 * TopNavigationLayout.
 */
public final class ActivityNfcNotSupportedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RowView nfcNotSupportedMessage;

  public final DesignTextView nfcNotSupportedTitle;

  public final Toolbar nfcNotSupportedToolbar;

  public ActivityNfcNotSupportedBinding(ConstraintLayout rootView, RowView nfcNotSupportedMessage,
      DesignTextView nfcNotSupportedTitle, Toolbar nfcNotSupportedToolbar) {
    this.rootView = rootView;
    this.nfcNotSupportedMessage = nfcNotSupportedMessage;
    this.nfcNotSupportedTitle = nfcNotSupportedTitle;
    this.nfcNotSupportedToolbar = nfcNotSupportedToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
