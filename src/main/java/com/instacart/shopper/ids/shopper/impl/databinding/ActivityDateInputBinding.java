package com.instacart.shopper.ids.shopper.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * All views are final and assigned once in the constructor; the class adds no behaviour beyond
 * exposing them.
 */
public final class ActivityDateInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView contentComposeView;

  @NonNull
  public final FooterButton footerBtn;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * Null arguments are not rejected; NonNull only documents the expectation.
   */
  public ActivityDateInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView contentComposeView, @NonNull FooterButton footerBtn,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.contentComposeView = contentComposeView;
    this.footerBtn = footerBtn;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
