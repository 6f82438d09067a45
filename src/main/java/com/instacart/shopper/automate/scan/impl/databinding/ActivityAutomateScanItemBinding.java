package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor,
 * with no null checks.
 */
public final class ActivityAutomateScanItemBinding implements ViewBinding {
  public final ScrollView rootView;

  public final TopNavigationLayout contentNav;

  public final FooterButton enterManually;

  public final DesignTextView stowTypeHeader;

  public ActivityAutomateScanItemBinding(ScrollView rootView,
      TopNavigationLayout contentNav, FooterButton enterManually,
      DesignTextView stowTypeHeader) {
    this.rootView = rootView;
    this.contentNav = contentNav;
    this.enterManually = enterManually;
    this.stowTypeHeader = stowTypeHeader;
  }

  /**
   * Returns the ScrollView itself, so the root of this screen is the scrolling container.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
