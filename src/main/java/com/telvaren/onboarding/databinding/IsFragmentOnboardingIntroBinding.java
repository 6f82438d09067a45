package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Intro screen: a text view for the bullet list and one button, both inside the root
 * ConstraintLayout returned by getRoot.
 */
public final class IsFragmentOnboardingIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isOnboardingFragmentIntroBullets;

  @NonNull
  public final Button isOnboardingFragmentIntroButton;

  /**
   * Arguments follow field order, with the bullets before the button.
   */
  public IsFragmentOnboardingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isOnboardingFragmentIntroBullets,
      @NonNull Button isOnboardingFragmentIntroButton) {
    this.rootView = rootView;
    this.isOnboardingFragmentIntroBullets = isOnboardingFragmentIntroBullets;
    this.isOnboardingFragmentIntroButton = isOnboardingFragmentIntroButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
