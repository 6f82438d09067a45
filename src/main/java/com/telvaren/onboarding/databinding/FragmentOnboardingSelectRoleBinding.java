package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.organisms.FooterButton;

/**
 * Exposes the root layout and the footer button; getRoot returns the ConstraintLayout given as the
 * first constructor argument.
 */
public final class FragmentOnboardingSelectRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton roleSelectionV2Button;

  public FragmentOnboardingSelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton roleSelectionV2Button, @NonNull TabLayout layout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.roleSelectionV2Button = roleSelectionV2Button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
