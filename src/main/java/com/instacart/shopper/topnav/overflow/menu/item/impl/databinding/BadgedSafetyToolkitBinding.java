package com.instacart.shopper.topnav.overflow.menu.item.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * View binding for the safety toolkit entry. It exposes the root and the badge text view.
 */
public final class BadgedSafetyToolkitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DesignTextView safetyToolkitSheetBadgeText;

  /**
   * Both references are stored exactly as passed. The constructor does no lookup or null check.
   */
  public BadgedSafetyToolkitBinding(ConstraintLayout rootView,
      DesignTextView safetyToolkitSheetBadgeText) {
    this.rootView = rootView;
    this.safetyToolkitSheetBadgeText = safetyToolkitSheetBadgeText;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout root.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

}
