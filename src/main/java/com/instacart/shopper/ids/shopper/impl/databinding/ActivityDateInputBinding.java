/*
 * Binds the activity_date_input layout: a ConstraintLayout root with a ComposeView for content, a
 * footer button and a top navigation bar. inflate builds the tree and optionally adds it to a
 * parent before passing the root to bind, which checks the three children in order and fails on
 * the first absent one. The layout and all ids come from com.instacart.shopper.ids.shopper.impl.R.
 */
package com.instacart.shopper.ids.shopper.impl.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityDateInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView contentComposeView;

  @NonNull
  public final FooterButton footerBtn;

  @NonNull
  public final TopNavigationLayout topNavBar;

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

  @NonNull
  public static ActivityDateInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout, not the parent, is returned for
    // bind. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.instacart.shopper.ids.shopper.impl.R.layout.activity_date_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityDateInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing:
      // contentComposeView first, then footer_btn, then top_nav_bar.
      id = com.instacart.shopper.ids.shopper.impl.R.id.contentComposeView;
      ComposeView contentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (contentComposeView == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.impl.R.id.footer_btn;
      FooterButton footerBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn == null) {
        break missingId;
      }
      id = com.instacart.shopper.ids.shopper.impl.R.id.top_nav_bar;
      TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      return new ActivityDateInputBinding((ConstraintLayout) rootView, contentComposeView, footerBtn, topNavBar);
    }
    // Reached only through a break, so id holds the resource of the absent child, and
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
