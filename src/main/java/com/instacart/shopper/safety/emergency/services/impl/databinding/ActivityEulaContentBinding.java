package com.instacart.shopper.safety.emergency.services.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Views of the EULA screen: title, body text, accept footer button and toolbar. Each is final and
 * non-null.
 */
public final class ActivityEulaContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton btnAccept;

  @NonNull
  public final DesignTextView eulaContent;

  @NonNull
  public final DesignTextView eulaTitle;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityEulaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton btnAccept, @NonNull DesignTextView eulaContent,
      @NonNull DesignTextView eulaTitle, @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.eulaContent = eulaContent;
    this.eulaTitle = eulaTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
