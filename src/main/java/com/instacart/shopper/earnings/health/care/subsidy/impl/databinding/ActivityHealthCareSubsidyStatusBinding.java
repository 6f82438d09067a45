package com.instacart.shopper.earnings.health.care.subsidy.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;
import com.telvaren.coreui.views.ErrorRetryView;

/**
 * Binds activity_health_care_subsidy_status. The root and all six child views are fixed at
 * construction.
 */
public final class ActivityHealthCareSubsidyStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView healthcareSubsidyStatusBody;

  @NonNull
  public final Button healthcareSubsidyStatusButton;

  @NonNull
  public final ErrorRetryView healthcareSubsidyStatusErrorView;

  @NonNull
  public final ImageView healthcareSubsidyStatusIllustration;

  @NonNull
  public final SectionView healthcareSubsidyStatusTitle;

  @NonNull
  public final TopNavigationLayout healthcareSubsidyStatusTopbar;

  public ActivityHealthCareSubsidyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView healthcareSubsidyStatusBody,
      @NonNull Button healthcareSubsidyStatusButton,
      @NonNull ErrorRetryView healthcareSubsidyStatusErrorView,
      @NonNull ImageView healthcareSubsidyStatusIllustration,
      @NonNull SectionView healthcareSubsidyStatusTitle,
      @NonNull TopNavigationLayout healthcareSubsidyStatusTopbar) {
    this.rootView = rootView;
    this.healthcareSubsidyStatusBody = healthcareSubsidyStatusBody;
    this.healthcareSubsidyStatusButton = healthcareSubsidyStatusButton;
    this.healthcareSubsidyStatusErrorView = healthcareSubsidyStatusErrorView;
    this.healthcareSubsidyStatusIllustration = healthcareSubsidyStatusIllustration;
    this.healthcareSubsidyStatusTitle = healthcareSubsidyStatusTitle;
    this.healthcareSubsidyStatusTopbar = healthcareSubsidyStatusTopbar;
  }

  /**
   * Returns the root given to the constructor, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
