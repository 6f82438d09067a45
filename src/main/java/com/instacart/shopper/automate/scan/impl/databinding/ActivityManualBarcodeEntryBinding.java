package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the manual barcode entry views. Each field is final and assigned once, with no null
 * checks.
 */
public final class ActivityManualBarcodeEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FooterButton manualEntryFooter;

  public final Input manualEntryInput;

  public final TopNavigationLayout manualEntryNav;

  public final DesignTextView manualEntrySubTitle;

  public final RowView skipVerification;

  public ActivityManualBarcodeEntryBinding(ConstraintLayout rootView,
      FooterButton manualEntryFooter, Input manualEntryInput,
      TopNavigationLayout manualEntryNav, DesignTextView manualEntrySubTitle,
      RowView skipVerification) {
    this.rootView = rootView;
    this.manualEntryFooter = manualEntryFooter;
    this.manualEntryInput = manualEntryInput;
    this.manualEntryNav = manualEntryNav;
    this.manualEntrySubTitle = manualEntrySubTitle;
    this.skipVerification = skipVerification;
  }

  /**
   * Returns the ConstraintLayout that contains every other field in this binding.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
