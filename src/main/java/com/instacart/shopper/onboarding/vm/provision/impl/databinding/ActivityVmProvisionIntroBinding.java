package com.instacart.shopper.onboarding.vm.provision.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.onboarding.utils.views.FooterButtons;
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroContentView;

/**
 * Same fields as the modality picker binding, except that contentBody is a
 * VmProvisionIntroContentView rather than a recycler view.
 */
public final class ActivityVmProvisionIntroBinding implements ViewBinding {
  @NonNull
  public final VmProvisionIntroContentView contentBody;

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

  public ActivityVmProvisionIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull VmProvisionIntroContentView contentBody, @NonNull Group contentGroup,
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
