/*
 * Binds a layout whose root is itself the SingleContextPoolEpoxyRecyclerView, so rootView and
 * onboardingVerifyEmailContent hold the same object. inflate loads the layout and passes its root
 * to bind, which casts that root instead of searching its children.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class FragmentOnboardingEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView onboardingVerifyEmailContent;

  /**
   * Both arguments are expected to be the same view; bind passes the root twice.
   */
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

  @NonNull
  public static FragmentOnboardingEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; the addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEmailVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the cast so a break would report this id.
      id = R.id.onboarding_verify_email_content;
      // The root view is the one with this id.
      SingleContextPoolEpoxyRecyclerView onboardingVerifyEmailContent = (SingleContextPoolEpoxyRecyclerView) rootView;
      if (onboardingVerifyEmailContent == null) {
        break missingId;
      }
      // Root and content are the same cast object; a root of another type has already failed with
      // ClassCastException at the earlier cast.
      return new FragmentOnboardingEmailVerificationBinding((SingleContextPoolEpoxyRecyclerView) rootView, onboardingVerifyEmailContent);
    }
    // Reached only through the break above, with id set to onboarding_verify_email_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
