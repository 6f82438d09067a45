package com.telvaren.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.row.RowView;

/**
 * Holds the confirm-role-requirements views: the banner row, the image, the list and the footer
 * primary action, all inside the root layout.
 */
public final class FragmentOnboardingConfirmRoleRequirementsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowView confirmRoleRequirementsBanner;

  @NonNull
  public final ImageView confirmRoleRequirementsImage;

  @NonNull
  public final RecyclerView confirmRoleRequirementsList;

  @NonNull
  public final FooterButton confirmRoleRequirementsPrimaryAction;

  /**
   * Arguments map one-to-one onto the fields in declaration order; each is marked non-null and
   * stored without a check.
   */
  public FragmentOnboardingConfirmRoleRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowView confirmRoleRequirementsBanner, @NonNull ImageView confirmRoleRequirementsImage,
      @NonNull RecyclerView confirmRoleRequirementsList,
      @NonNull FooterButton confirmRoleRequirementsPrimaryAction) {
    this.rootView = rootView;
    this.confirmRoleRequirementsBanner = confirmRoleRequirementsBanner;
    this.confirmRoleRequirementsImage = confirmRoleRequirementsImage;
    this.confirmRoleRequirementsList = confirmRoleRequirementsList;
    this.confirmRoleRequirementsPrimaryAction = confirmRoleRequirementsPrimaryAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
