/*
 * Binds the intro layout: a DesignTextView for bullets and a button under a ConstraintLayout root.
 * inflate loads the layout and calls bind, which requires both children and otherwise throws with
 * the missing view's resource name.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class IsFragmentOnboardingIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isOnboardingFragmentIntroBullets;

  @NonNull
  public final Button isOnboardingFragmentIntroButton;

  /**
   * Fields are assigned exactly as passed; bind is the path that makes sure they are non-null.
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

  @NonNull
  public static IsFragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsFragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingIntroBinding bind(@NonNull View rootView) {
    int id;
    // The bullets are looked up before the button; id tracks the current lookup for the error
    // below.
    missingId: {
      id = R.id.is_onboardingFragmentIntro_bullets;
      DesignTextView isOnboardingFragmentIntroBullets = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingFragmentIntroBullets == null) {
        break missingId;
      }
      id = R.id.is_onboardingFragmentIntro_button;
      Button isOnboardingFragmentIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingFragmentIntroButton == null) {
        break missingId;
      }
      // Both children were found; the cast requires the layout root to be a ConstraintLayout.
      return new IsFragmentOnboardingIntroBinding((ConstraintLayout) rootView, isOnboardingFragmentIntroBullets, isOnboardingFragmentIntroButton);
    }
    // If only the button is absent, id is is_onboardingFragmentIntro_button and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
