/*
 * Resolves the change-role layout's email row and button row once and keeps them, with the root,
 * as final fields. inflate creates the tree, adds it to parent when asked and calls bind. bind can
 * also wrap a tree made elsewhere, and it succeeds only if both rows are present.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.row.RowView;
import com.telvaren.onboarding.R;

/**
 * Holds the waitlist change-role screen's email row and change-role button row.
 */
public final class IsFragmentOnboardingWaitlistChangeRoleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RowView isWaitlistEmail;

  /**
   * Looked up by the same R.id.is_waitlist_button that the waitlist binding uses for its button
   * row.
   */
  @NonNull
  public final RowView isWaitlistButton;

  public IsFragmentOnboardingWaitlistChangeRoleBinding(@NonNull View rootView,
      @NonNull RowView isWaitlistEmail, @NonNull RowView isWaitlistButton) {
    this.rootView = rootView;
    this.isWaitlistEmail = isWaitlistEmail;
    this.isWaitlistButton = isWaitlistButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsFragmentOnboardingWaitlistChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent adds it by hand and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_waitlist_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingWaitlistChangeRoleBinding bind(@NonNull View rootView) {
    int id;
    // The email row is looked up before the button row, so when both are absent the email row's ID
    // is the one reported.
    missingId: {
      id = R.id.is_waitlist_email;
      RowView isWaitlistEmail = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistEmail == null) {
        break missingId;
      }
      id = R.id.is_waitlist_button;
      RowView isWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistButton == null) {
        break missingId;
      }
      return new IsFragmentOnboardingWaitlistChangeRoleBinding(rootView, isWaitlistEmail, isWaitlistButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
