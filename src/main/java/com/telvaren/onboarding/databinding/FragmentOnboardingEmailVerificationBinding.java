package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * The root has the same epoxy list type as the content field; getRoot returns rootView, not
 * onboardingVerifyEmailContent.
 */
public final class FragmentOnboardingEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView onboardingVerifyEmailContent;

  public FragmentOnboardingEmailVerificationBinding(
      @NonNull SingleContextPoolEpoxyRecyclerView rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView onboardingVerifyEmailContent) {
    this.rootView = rootView;
    this.onboardingVerifyEmailContent = onboardingVerifyEmailContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
