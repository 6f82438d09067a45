package com.instacart.shopper.referrals.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the referrals screen's views as public final fields. Each is set once in the constructor
 * and then read directly, so no further view lookups are needed.
 */
public final class ActivityReferralsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView referralsArticleLink;

  @NonNull
  public final DesignTextView referralsBody;

  @NonNull
  public final DesignTextView referralsCode;

  @NonNull
  public final AppCompatButton referralsCopyButton;

  @NonNull
  public final Button referralsPrimaryButton;

  @NonNull
  public final Button referralsSecondaryButton;

  @NonNull
  public final DesignTextView referralsTitle;

  @NonNull
  public final TopNavigationLayout referralsTopbar;

  public ActivityReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView referralsArticleLink, @NonNull DesignTextView referralsBody,
      @NonNull DesignTextView referralsCode, @NonNull AppCompatButton referralsCopyButton,
      @NonNull Button referralsPrimaryButton, @NonNull Button referralsSecondaryButton,
      @NonNull DesignTextView referralsTitle, @NonNull TopNavigationLayout referralsTopbar) {
    this.rootView = rootView;
    this.referralsArticleLink = referralsArticleLink;
    this.referralsBody = referralsBody;
    this.referralsCode = referralsCode;
    this.referralsCopyButton = referralsCopyButton;
    this.referralsPrimaryButton = referralsPrimaryButton;
    this.referralsSecondaryButton = referralsSecondaryButton;
    this.referralsTitle = referralsTitle;
    this.referralsTopbar = referralsTopbar;
  }

  /**
   * Returns the ConstraintLayout given as rootView, the top of this view tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
