package com.telvaren.onboarding.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.telvaren.v2.view.ISNestedScrollWebView;

/**
 * Webview screen: the nested-scroll web view and a progress bar sit under the root
 * ConstraintLayout returned by getRoot.
 */
public final class IsFragmentOnboardingWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ISNestedScrollWebView isOnboardingWebview;

  @NonNull
  public final ProgressBar isOnboardingWebviewProgress;

  /**
   * The web view comes first and the progress bar second.
   */
  public IsFragmentOnboardingWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ISNestedScrollWebView isOnboardingWebview,
      @NonNull ProgressBar isOnboardingWebviewProgress) {
    this.rootView = rootView;
    this.isOnboardingWebview = isOnboardingWebview;
    this.isOnboardingWebviewProgress = isOnboardingWebviewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
