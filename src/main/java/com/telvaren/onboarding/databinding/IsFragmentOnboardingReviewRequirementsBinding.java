package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

/**
 * Exposes the root layout and the accept button as fields; getRoot returns the layout.
 */
public final class IsFragmentOnboardingReviewRequirementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isReviewRequirementsAcceptButton;

  /**
   * The accept button must be the second argument; it is stored as
   * isReviewRequirementsAcceptButton.
   */
  public IsFragmentOnboardingReviewRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isReviewRequirementsAcceptButton, @NonNull TMRow row,
      @NonNull RecyclerView view) {
    this.rootView = rootView;
    this.isReviewRequirementsAcceptButton = isReviewRequirementsAcceptButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
