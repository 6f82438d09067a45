/*
 * Binds the add-direct-deposit activity layout, rooted at a ConstraintLayout, to six typed
 * children: an error text, a ConstraintLayout Group, a progress bar, a MaterialButton, a
 * TopNavigationLayout and a FrameLayout. The inflate overloads build the view tree and pass its
 * root to bind. bind checks the children by id in a fixed order and builds the binding only if all
 * six exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.instacart.shopper.earnings.add.direct.deposit.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.add.direct.deposit.impl.R;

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

public final class ActivityAddDirectDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isAddDirectDepositError;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so toggling it shows or hides several views at once.
   */
  @NonNull
  public final Group isAddDirectDepositErrorGroup;

  @NonNull
  public final ProgressBar isAddDirectDepositLoader;

  @NonNull
  public final MaterialButton isAddDirectDepositRetry;

  @NonNull
  public final TopNavigationLayout isDdContainerNavigationLayout;

  /**
   * A FrameLayout child found by id.
   */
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

    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityAddDirectDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddDirectDepositBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout's own root, which the
        // ConstraintLayout cast in bind expects; attaching through the inflater would return the
        // parent instead.
        View root = inflater.inflate(R.layout.activity_add_direct_deposit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAddDirectDepositBinding bind(View rootView) {
        // The starting 0 never reaches the error message, since each break follows an assignment
        // of the id being checked.
        int id = 0;
        missingId: {
            // Checks run in this fixed order and stop at the first null; with both
            // is_add_direct_deposit_loader and is_add_direct_deposit_retry missing, the loader's
            // id is reported.
            id = R.id.is_add_direct_deposit_error;
            DesignTextView isAddDirectDepositError = ViewBindings.findChildViewById(rootView, id);
            if (isAddDirectDepositError == null) {
                break missingId;
            }
            id = R.id.is_add_direct_deposit_error_group;
            Group isAddDirectDepositErrorGroup = ViewBindings.findChildViewById(rootView, id);
            if (isAddDirectDepositErrorGroup == null) {
                break missingId;
            }
            id = R.id.is_add_direct_deposit_loader;
            ProgressBar isAddDirectDepositLoader = ViewBindings.findChildViewById(rootView, id);
            if (isAddDirectDepositLoader == null) {
                break missingId;
            }
            id = R.id.is_add_direct_deposit_retry;
            MaterialButton isAddDirectDepositRetry = ViewBindings.findChildViewById(rootView, id);
            if (isAddDirectDepositRetry == null) {
                break missingId;
            }
            id = R.id.is_dd_container_navigation_layout;
            TopNavigationLayout isDdContainerNavigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDdContainerNavigationLayout == null) {
                break missingId;
            }
            id = R.id.is_dd_frame_layout;
            FrameLayout isDdFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (isDdFrameLayout == null) {
                break missingId;
            }
            // Reached only when all six views were found; the root must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityAddDirectDepositBinding((ConstraintLayout) rootView, isAddDirectDepositError, isAddDirectDepositErrorGroup, isAddDirectDepositLoader, isAddDirectDepositRetry, isDdContainerNavigationLayout, isDdFrameLayout);
        }
        // getResourceName maps the int id to its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
