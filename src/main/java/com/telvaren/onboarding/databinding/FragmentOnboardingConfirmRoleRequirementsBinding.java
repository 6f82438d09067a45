/*
 * Binds the confirm-role-requirements layout: a banner row, an image, a RecyclerView list and a
 * footer action under a ConstraintLayout root. inflate creates the tree from the layout resource
 * and hands it to bind. bind checks the four children in declaration order and either builds the
 * binding or throws, naming the first absent id. Callers read the public final fields, which do
 * not change after construction.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.row.RowView;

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
   * Stores the arguments as given with no checks; bind is the path that makes sure each one is
   * non-null.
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

  @NonNull
  public static FragmentOnboardingConfirmRoleRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container generates the root's layout params and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingConfirmRoleRequirementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here, with the manual addView below: inflating with true would return parent instead
    // of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_onboarding_confirm_role_requirements, parent, false);
    // When attachToParent is true, the new root is added as the parent's last child, so parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingConfirmRoleRequirementsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id on the view
    // that was missing.
    missingId: {
      id = R.id.confirm_role_requirements_banner;
      RowView confirmRoleRequirementsBanner = ViewBindings.findChildViewById(rootView, id);
      if (confirmRoleRequirementsBanner == null) {
        break missingId;
      }
      id = R.id.confirm_role_requirements_image;
      ImageView confirmRoleRequirementsImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmRoleRequirementsImage == null) {
        break missingId;
      }
      id = R.id.confirm_role_requirements_list;
      RecyclerView confirmRoleRequirementsList = ViewBindings.findChildViewById(rootView, id);
      if (confirmRoleRequirementsList == null) {
        break missingId;
      }
      id = R.id.confirm_role_requirements_primary_action;
      FooterButton confirmRoleRequirementsPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmRoleRequirementsPrimaryAction == null) {
        break missingId;
      }
      // The root cast is not covered by the null tests above; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentOnboardingConfirmRoleRequirementsBinding((ConstraintLayout) rootView, confirmRoleRequirementsBanner, confirmRoleRequirementsImage, confirmRoleRequirementsList, confirmRoleRequirementsPrimaryAction);
    }
    // Runs only after a break; e.g. if the list lookup fails, id is confirm_role_requirements_list
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
