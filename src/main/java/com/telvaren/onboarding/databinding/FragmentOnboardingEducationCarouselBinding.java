package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.molecules.Button;

/**
 * Exposes the root ConstraintLayout and the carousel button; getRoot returns the layout passed in
 * first.
 */
public final class FragmentOnboardingEducationCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button eduCarouselButton;

  public FragmentOnboardingEducationCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button eduCarouselButton, @NonNull ViewPager2 pager, @NonNull TabLayout layout) {
    this.rootView = rootView;
    this.eduCarouselButton = eduCarouselButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
