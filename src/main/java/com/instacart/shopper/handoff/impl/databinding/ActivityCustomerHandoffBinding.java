package com.instacart.shopper.handoff.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.ServiceMessageView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.util.view.ISProgressBar;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * replacing a view means building a new binding.
 */
public final class ActivityCustomerHandoffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView isRunnerHandOffList;

  @NonNull
  public final ISProgressBar isRunnerHandOffProgressBar;

  @NonNull
  public final TopNavigationLayout runnerHandOffAppbar;

  @NonNull
  public final ShopperComposeView runnerHandOffCompleteSlider;

  @NonNull
  public final ServiceMessageView runnerHandOffServiceMessage;

  @NonNull
  public final Button runnerHandOffVerifyIdButton;

  public ActivityCustomerHandoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView isRunnerHandOffList, @NonNull ISProgressBar isRunnerHandOffProgressBar,
      @NonNull TopNavigationLayout runnerHandOffAppbar,
      @NonNull ShopperComposeView runnerHandOffCompleteSlider,
      @NonNull ServiceMessageView runnerHandOffServiceMessage,
      @NonNull Button runnerHandOffVerifyIdButton) {
    this.rootView = rootView;
    this.isRunnerHandOffList = isRunnerHandOffList;
    this.isRunnerHandOffProgressBar = isRunnerHandOffProgressBar;
    this.runnerHandOffAppbar = runnerHandOffAppbar;
    this.runnerHandOffCompleteSlider = runnerHandOffCompleteSlider;
    this.runnerHandOffServiceMessage = runnerHandOffServiceMessage;
    this.runnerHandOffVerifyIdButton = runnerHandOffVerifyIdButton;
  }

  /**
   * Returns the ConstraintLayout root typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
