package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.PrimaryInsetButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;

/**
 * Typed references to the views of the expiry confirmation screen. All are final and declared
 * non-null.
 */
public final class ActivityExpiryConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView expirationsList;

  @NonNull
  public final GenericLoading expirationsLoading;

  @NonNull
  public final PrimaryInsetButton expirationsSubmitButton;

  @NonNull
  public final TopNavigationLayout topNavBar;

  /**
   * Every argument has a distinct type, so passing views in the wrong order fails to compile.
   * Adding a view means extending this signature and every caller.
   */
  public ActivityExpiryConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expirationsList, @NonNull GenericLoading expirationsLoading,
      @NonNull PrimaryInsetButton expirationsSubmitButton,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.expirationsList = expirationsList;
    this.expirationsLoading = expirationsLoading;
    this.expirationsSubmitButton = expirationsSubmitButton;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The only view exposed as a plain View; attach this one, not a child.
    return rootView;
  }
}
