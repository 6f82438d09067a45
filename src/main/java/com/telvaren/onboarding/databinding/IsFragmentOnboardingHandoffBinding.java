/*
 * Builds or wraps the handoff layout and looks up its list and continue button a single time,
 * keeping them as final fields. inflate creates the tree without letting the inflater attach it,
 * adds it to parent when asked, then defers to bind. bind returns a binding only when both views
 * exist under the root and throws otherwise.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.telvaren.onboarding.R;

/**
 * Holds the onboarding handoff screen's section list and its continue button.
 */
public final class IsFragmentOnboardingHandoffBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView onboardingHandoffRecycleView;

  @NonNull
  public final Button onboardingHandoffContinueButton;

  public IsFragmentOnboardingHandoffBinding(@NonNull View rootView,
      @NonNull RecyclerView onboardingHandoffRecycleView, @NonNull Button onboardingHandoffContinueButton) {
    this.rootView = rootView;
    this.onboardingHandoffRecycleView = onboardingHandoffRecycleView;
    this.onboardingHandoffContinueButton = onboardingHandoffContinueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsFragmentOnboardingHandoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; because the inflater never
    // attaches, the view is added at most once.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_handoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingHandoffBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break leaves id set to that view's ID. The list is checked first, so
    // when both views are missing, the list is the one named.
    missingId: {
      id = R.id.onboarding_handoff_recycleView;
      RecyclerView onboardingHandoffRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHandoffRecycleView == null) {
        break missingId;
      }
      id = R.id.onboarding_handoff_continue_button;
      Button onboardingHandoffContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHandoffContinueButton == null) {
        break missingId;
      }
      return new IsFragmentOnboardingHandoffBinding(rootView, onboardingHandoffRecycleView,
          onboardingHandoffContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
