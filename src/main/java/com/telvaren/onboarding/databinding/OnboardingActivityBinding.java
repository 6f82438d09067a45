/*
 * Binds the onboarding screen's layout: a FrameLayout root holding a content frame, an error
 * container with title, text and retry button, a GenericLoading progress view and a top navigation
 * layout. inflate loads the layout and passes its root to bind, which looks up the seven children
 * in order. It builds the binding only when all of them exist and otherwise throws a
 * NullPointerException naming the first absent id. The binding exposes the views but does not
 * switch between content, error and loading.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.view.DesignTextView;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The content frame, error views and progress view are separate fields; callers decide which of
   * them is visible.
   */
  @NonNull
  public final FrameLayout isOnboardingContentFrame;

  /**
   * The error title, content and retry button are found by their own ids under the root,
   * independent of this container field.
   */
  @NonNull
  public final ConstraintLayout isOnboardingErrorContainer;

  @NonNull
  public final DesignTextView isOnboardingErrorContent;

  @NonNull
  public final Button isOnboardingErrorRetry;

  @NonNull
  public final DesignTextView isOnboardingErrorTitle;

  @NonNull
  public final GenericLoading isOnboardingProgress;

  @NonNull
  public final TopNavigationLayout onboardingTopNavigationLayout;

  /**
   * Parameter order matches bind: root, content frame, error container, error content, retry,
   * error title, progress, top navigation.
   */
  public OnboardingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout isOnboardingContentFrame,
      @NonNull ConstraintLayout isOnboardingErrorContainer,
      @NonNull DesignTextView isOnboardingErrorContent, @NonNull Button isOnboardingErrorRetry,
      @NonNull DesignTextView isOnboardingErrorTitle, @NonNull GenericLoading isOnboardingProgress,
      @NonNull TopNavigationLayout onboardingTopNavigationLayout) {
    this.rootView = rootView;
    this.isOnboardingContentFrame = isOnboardingContentFrame;
    this.isOnboardingErrorContainer = isOnboardingErrorContainer;
    this.isOnboardingErrorContent = isOnboardingErrorContent;
    this.isOnboardingErrorRetry = isOnboardingErrorRetry;
    this.isOnboardingErrorTitle = isOnboardingErrorTitle;
    this.isOnboardingProgress = isOnboardingProgress;
    this.onboardingTopNavigationLayout = onboardingTopNavigationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate's result on the FrameLayout root rather than on parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks up the view; the first null breaks out with id still naming
    // that view.
    missingId: {
      id = R.id.is_onboarding_contentFrame;
      FrameLayout isOnboardingContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingContentFrame == null) {
        break missingId;
      }
      id = R.id.is_onboarding_error_container;
      ConstraintLayout isOnboardingErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingErrorContainer == null) {
        break missingId;
      }
      id = R.id.is_onboarding_error_content;
      DesignTextView isOnboardingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingErrorContent == null) {
        break missingId;
      }
      id = R.id.is_onboarding_error_retry;
      Button isOnboardingErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingErrorRetry == null) {
        break missingId;
      }
      id = R.id.is_onboarding_error_title;
      DesignTextView isOnboardingErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingErrorTitle == null) {
        break missingId;
      }
      id = R.id.is_onboarding_progress;
      GenericLoading isOnboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (isOnboardingProgress == null) {
        break missingId;
      }
      id = R.id.onboarding_top_navigation_layout;
      TopNavigationLayout onboardingTopNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopNavigationLayout == null) {
        break missingId;
      }
      // Root cast: a root that is not a FrameLayout throws ClassCastException here, after all
      // lookups have succeeded.
      return new OnboardingActivityBinding((FrameLayout) rootView, isOnboardingContentFrame, isOnboardingErrorContainer, isOnboardingErrorContent, isOnboardingErrorRetry, isOnboardingErrorTitle, isOnboardingProgress, onboardingTopNavigationLayout);
    }
    // E.g. with the error views found but no is_onboarding_progress, id is that id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
