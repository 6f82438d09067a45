/*
 * Binds the eligibility layout: two buttons and four row views under a ConstraintLayout root.
 * inflate loads the layout and delegates to bind, which fetches the six children in a fixed order.
 * It stops at the first child it cannot find and throws a NullPointerException with that view's
 * resource name. On success the constructor stores the root and all six children in public final
 * fields.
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
import com.instacart.design.row.RowView;

public final class FragmentOnboardingEligibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isOnboardingEligibleOk;

  @NonNull
  public final RowView isOnboardingEligibleText1;

  @NonNull
  public final RowView isOnboardingEligibleText2;

  @NonNull
  public final RowView isOnboardingEligibleText3;

  @NonNull
  public final RowView isOnboardingEligibleText4;

  @NonNull
  public final Button isOnboardingNotEligible;

  /**
   * Argument order matches the field order: OK button, text rows one to four, then the
   * not-eligible button.
   */
  public FragmentOnboardingEligibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isOnboardingEligibleOk, @NonNull RowView isOnboardingEligibleText1,
      @NonNull RowView isOnboardingEligibleText2, @NonNull RowView isOnboardingEligibleText3,
      @NonNull RowView isOnboardingEligibleText4, @NonNull Button isOnboardingNotEligible) {
    this.rootView = rootView;
    this.isOnboardingEligibleOk = isOnboardingEligibleOk;
    this.isOnboardingEligibleText1 = isOnboardingEligibleText1;
    this.isOnboardingEligibleText2 = isOnboardingEligibleText2;
    this.isOnboardingEligibleText3 = isOnboardingEligibleText3;
    this.isOnboardingEligibleText4 = isOnboardingEligibleText4;
    this.isOnboardingNotEligible = isOnboardingNotEligible;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEligibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires; parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_eligibility, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEligibilityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters; each assigns id first so the
    // failure branch knows which view was absent.
    missingId: {
      id = R.id.is_onboarding_eligible_ok;
      Button isOnboardingEligibleOk = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingEligibleOk == null) {
        break missingId;
      }
      id = R.id.is_onboarding_eligible_text1;
      RowView isOnboardingEligibleText1 = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingEligibleText1 == null) {
        break missingId;
      }
      id = R.id.is_onboarding_eligible_text2;
      RowView isOnboardingEligibleText2 = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingEligibleText2 == null) {
        break missingId;
      }
      id = R.id.is_onboarding_eligible_text3;
      RowView isOnboardingEligibleText3 = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingEligibleText3 == null) {
        break missingId;
      }
      id = R.id.is_onboarding_eligible_text4;
      RowView isOnboardingEligibleText4 = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingEligibleText4 == null) {
        break missingId;
      }
      id = R.id.is_onboarding_not_eligible;
      Button isOnboardingNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingNotEligible == null) {
        break missingId;
      }
      // All six children were found; the cast assumes the layout root is a ConstraintLayout.
      return new FragmentOnboardingEligibilityBinding((ConstraintLayout) rootView, isOnboardingEligibleOk, isOnboardingEligibleText1, isOnboardingEligibleText2, isOnboardingEligibleText3, isOnboardingEligibleText4, isOnboardingNotEligible);
    }
    // Example: if text1 and text2 exist but text3 does not, id is is_onboarding_eligible_text3 and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
