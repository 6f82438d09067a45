package com.telvaren.onboarding.databinding;

import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsFragmentOnboardingReviewRequirementsBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.is_review_requirements_accept_button;
            Button isReviewRequirementsAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (isReviewRequirementsAcceptButton == null) {
                break missingId;
            }
            id = R.id.row;
            TMRow row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }
            return new IsFragmentOnboardingReviewRequirementsBinding((ConstraintLayout) rootView, isReviewRequirementsAcceptButton, row, null);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
