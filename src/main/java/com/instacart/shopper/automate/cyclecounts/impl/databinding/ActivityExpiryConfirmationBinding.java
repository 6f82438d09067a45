/*
 * Binds the views of an expiry confirmation screen inside a ConstraintLayout root: a list, a
 * loading view, a submit button and a top navigation bar. Either inflate overload builds the view
 * tree from activity_expiry_confirmation and hands it to bind. bind looks up the four child views
 * and wraps them, with the root, in a new instance. If a child is missing, bind throws before any
 * instance exists, so every field of a returned binding is non-null.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.cyclecounts.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.PrimaryInsetButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;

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
    return rootView;
  }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
     * view hierarchy itself.
     */
    public static ActivityExpiryConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExpiryConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the root
        // on the next line. So parent must be non-null whenever attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_expiry_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityExpiryConfirmationBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break the error message names exactly
        // the view that was not found.
        int id = 0;
        missingId: {
            id = R.id.expirations_list;
            RecyclerView expirationsList = ViewBindings.findChildViewById(rootView, id);
            if (expirationsList == null) {
                break missingId;
            }
            id = R.id.expirations_loading;
            GenericLoading expirationsLoading = ViewBindings.findChildViewById(rootView, id);
            if (expirationsLoading == null) {
                break missingId;
            }
            id = R.id.expirations_submit_button;
            PrimaryInsetButton expirationsSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (expirationsSubmitButton == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityExpiryConfirmationBinding((ConstraintLayout) rootView, expirationsList, expirationsLoading, expirationsSubmitButton, topNavBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
