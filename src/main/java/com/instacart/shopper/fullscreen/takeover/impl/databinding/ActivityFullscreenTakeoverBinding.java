package com.instacart.shopper.fullscreen.takeover.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.trailmix.TMRow;

/**
 * Typed view references for the fullscreen takeover layout. Fields are final and assigned only in
 * the constructor.
 */
public final class ActivityFullscreenTakeoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton buttonPrimary;

  @NonNull
  public final FooterButton buttonSecondary;

  @NonNull
  public final TMRow takeoverBody;

  @NonNull
  public final LinearLayout takeoverButtonsContainer;

  @NonNull
  public final ImageView takeoverIllustration;

  @NonNull
  public final TMRow takeoverTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored as given. The non-null annotations are not checked at runtime here.
   */
  public ActivityFullscreenTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton buttonPrimary, @NonNull FooterButton buttonSecondary,
      @NonNull TMRow takeoverBody, @NonNull LinearLayout takeoverButtonsContainer,
      @NonNull ImageView takeoverIllustration, @NonNull TMRow takeoverTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.takeoverBody = takeoverBody;
    this.takeoverButtonsContainer = takeoverButtonsContainer;
    this.takeoverIllustration = takeoverIllustration;
    this.takeoverTitle = takeoverTitle;
    this.toolbar = toolbar;
  }

  /**
   * Always returns the root ConstraintLayout supplied at construction.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
