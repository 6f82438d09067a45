package com.instacart.shopper.onboarding.vehicle.modality.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.onboarding.utils.views.FooterButtons;

/**
 * Typed handles to the modality picker screen's views. Each is a final field, set once in the
 * constructor and never reassigned.
 */
public final class ActivityModalityPickerBinding implements ViewBinding {
  @NonNull
  public final SingleContextPoolEpoxyRecyclerView contentBody;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FooterButtons footerButtons;

  @NonNull
  public final GenericLoading loading;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityModalityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView contentBody, @NonNull Group contentGroup,
      @NonNull FooterButtons footerButtons, @NonNull GenericLoading loading,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentGroup = contentGroup;
    this.footerButtons = footerButtons;
    this.loading = loading;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
