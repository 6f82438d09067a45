/*
 * Binds the verification screen layout: inflates it, looks up the action button, toolbar and
 * content list by ID, and keeps them in final fields. The two inflate overloads lead into bind(),
 * which either returns a complete binding or throws naming the first view it could not find.
 */
package com.instacart.shopper.security.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.security.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityVerificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TopNavigationLayout toolbar;

  public final Button verifyAction;

  public final SingleContextPoolEpoxyRecyclerView verifyContent;

  public ActivityVerificationBinding(ConstraintLayout rootView, Button verifyAction,
      TopNavigationLayout toolbar, SingleContextPoolEpoxyRecyclerView verifyContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.verifyAction = verifyAction;
    this.verifyContent = verifyContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterward. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. The first missing view breaks out with id still
    // set to its ID, so the error names that view. The checks run in a fixed order: verify_action,
    // toolbar, verify_content.
    missingId: {
      id = R.id.verify_action;
      Button verifyAction = ViewBindings.findChildViewById(rootView, id);
      if (verifyAction == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.verify_content;
      SingleContextPoolEpoxyRecyclerView verifyContent = ViewBindings.findChildViewById(rootView, id);
      if (verifyContent == null) {
        break missingId;
      }
      // The root view must be a ConstraintLayout; any other root type causes a ClassCastException
      // here.
      return new ActivityVerificationBinding((ConstraintLayout) rootView, verifyAction, toolbar, verifyContent);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
