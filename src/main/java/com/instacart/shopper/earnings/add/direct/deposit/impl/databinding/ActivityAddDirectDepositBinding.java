package com.instacart.shopper.earnings.add.direct.deposit.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the activity's views: error text, retry button, progress bar, frame layout and top
 * navigation. isAddDirectDepositErrorGroup is a ConstraintLayout Group, which sets the visibility
 * of all its referenced views together.
 */
public final class ActivityAddDirectDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isAddDirectDepositError;

  @NonNull
  public final Group isAddDirectDepositErrorGroup;

  @NonNull
  public final ProgressBar isAddDirectDepositLoader;

  @NonNull
  public final MaterialButton isAddDirectDepositRetry;

  @NonNull
  public final TopNavigationLayout isDdContainerNavigationLayout;

  @NonNull
  public final FrameLayout isDdFrameLayout;

  public ActivityAddDirectDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isAddDirectDepositError, @NonNull Group isAddDirectDepositErrorGroup,
      @NonNull ProgressBar isAddDirectDepositLoader,
      @NonNull MaterialButton isAddDirectDepositRetry,
      @NonNull TopNavigationLayout isDdContainerNavigationLayout,
      @NonNull FrameLayout isDdFrameLayout) {
    this.rootView = rootView;
    this.isAddDirectDepositError = isAddDirectDepositError;
    this.isAddDirectDepositErrorGroup = isAddDirectDepositErrorGroup;
    this.isAddDirectDepositLoader = isAddDirectDepositLoader;
    this.isAddDirectDepositRetry = isAddDirectDepositRetry;
    this.isDdContainerNavigationLayout = isDdContainerNavigationLayout;
    this.isDdFrameLayout = isDdFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
