/*
 * Binds an already inflated review-requirements view: bind finds the accept button, a TMRow
 * checkbox row and a RecyclerView under a ConstraintLayout root, then builds the binding. A
 * missing child stops the lookups and raises a NullPointerException carrying that child's resource
 * name.
 */
package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;
import com.telvaren.onboarding.R;

/**
 * Exposes the root layout, the accept button, the checkbox row and the requirement list as
 * fields; getRoot returns the layout.
 */
public final class IsFragmentOnboardingReviewRequirementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isReviewRequirementsAcceptButton;

  @NonNull
  public final TMRow isReviewRequirementsAcceptCheckboxRow;

  @NonNull
  public final RecyclerView reviewRequirementList;

  /**
   * The accept button must be the second argument; it is stored as
   * isReviewRequirementsAcceptButton, the row and list after it as the checkbox row and list.
   */
  public IsFragmentOnboardingReviewRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isReviewRequirementsAcceptButton, @NonNull TMRow row,
      @NonNull RecyclerView view) {
    this.rootView = rootView;
    this.isReviewRequirementsAcceptButton = isReviewRequirementsAcceptButton;
    this.isReviewRequirementsAcceptCheckboxRow = row;
    this.reviewRequirementList = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the root of a view the caller has inflated; instances come either from such a view here
   * or straight from the constructor.
   */
  @NonNull
  public static IsFragmentOnboardingReviewRequirementsBinding bind(@NonNull View rootView) {
    int id;
    // Button, then row, then list: the order the constructor expects, and the order in which
    // failures are detected.
    missingId: {
      id = R.id.is_review_requirements_accept_button;
      Button isReviewRequirementsAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (isReviewRequirementsAcceptButton == null) {
        break missingId;
      }
      id = R.id.is_review_requirements_accept_checkbox_row;
      TMRow isReviewRequirementsAcceptCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (isReviewRequirementsAcceptCheckboxRow == null) {
        break missingId;
      }
      id = R.id.review_requirement_list;
      RecyclerView reviewRequirementList = ViewBindings.findChildViewById(rootView, id);
      if (reviewRequirementList == null) {
        break missingId;
      }
      // All three were found; a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      return new IsFragmentOnboardingReviewRequirementsBinding((ConstraintLayout) rootView,
          isReviewRequirementsAcceptButton, isReviewRequirementsAcceptCheckboxRow, reviewRequirementList);
    }
    // E.g. with the button and row present but no list, id is review_requirement_list and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
