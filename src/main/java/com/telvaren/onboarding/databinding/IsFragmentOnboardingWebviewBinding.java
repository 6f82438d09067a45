/*
 * Binds the onboarding web view layout: an ISNestedScrollWebView and a ProgressBar under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind fetches both
 * children and either builds the binding or throws a NullPointerException with the missing id's
 * resource name.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.telvaren.v2.view.ISNestedScrollWebView;

public final class IsFragmentOnboardingWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ISNestedScrollWebView isOnboardingWebview;

  @NonNull
  public final ProgressBar isOnboardingWebviewProgress;

  /**
   * Stores the web view and progress bar as given; bind is the path that makes sure they exist.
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

  @NonNull
  public static IsFragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned binding's root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsFragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind needs; attaching, if
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Web view first, then progress bar; id is updated before each lookup.
    missingId: {
      id = R.id.is_onboarding_webview;
      ISNestedScrollWebView isOnboardingWebview = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingWebview == null) {
        break missingId;
      }
      id = R.id.is_onboarding_webview_progress;
      ProgressBar isOnboardingWebviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingWebviewProgress == null) {
        break missingId;
      }
      // Both were found; the root cast assumes a ConstraintLayout.
      return new IsFragmentOnboardingWebviewBinding((ConstraintLayout) rootView, isOnboardingWebview, isOnboardingWebviewProgress);
    }
    // If the progress bar is absent, id is is_onboarding_webview_progress and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
