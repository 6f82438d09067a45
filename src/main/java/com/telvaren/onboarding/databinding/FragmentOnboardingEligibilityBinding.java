package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;

/**
 * Eligibility screen with four text rows numbered 1 to 4, plus one button for eligible and one for
 * not eligible.
 */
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
   * The text rows come in numeric order after the eligible button, and the not-eligible button
   * comes last. Swapping the two Button arguments still compiles but connects each field to the
   * wrong button.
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
}
