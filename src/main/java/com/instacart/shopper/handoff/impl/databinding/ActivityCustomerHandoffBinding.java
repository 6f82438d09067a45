/*
 * Holds typed references to the six required child views of the activity_customer_handoff layout
 * and to its ConstraintLayout root. inflate expands the layout, optionally attaches it to a
 * parent, and then delegates to bind. bind resolves each child by id and constructs the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.instacart.shopper.handoff.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.handoff.impl.R;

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

  /**
   * Stores the references without any checks; bind is the path that first confirms all six views
   * exist under one root before calling this.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityCustomerHandoffBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout parameters from the
        // XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityCustomerHandoffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added afterwards when
        // attachToParent is true. parent still supplies layout params, and attaching requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_customer_handoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout that lacks a required id fails here, at
        // inflation time.
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityCustomerHandoffBinding bind(View rootView) {
        // Overwritten before each lookup, so when the block exits early it holds the id of the
        // view that came back null.
        int id = 0;
        // Breaking out of this labelled block skips the constructor and falls through to the
        // throw. Lookups run in field order, so only the first missing view is reported and later
        // ids are never checked.
        missingId: {
            id = R.id.is_runnerHandOff_list;
            RecyclerView isRunnerHandOffList = ViewBindings.findChildViewById(rootView, id);
            if (isRunnerHandOffList == null) {
                break missingId;
            }
            id = R.id.is_runnerHandOff_progressBar;
            ISProgressBar isRunnerHandOffProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (isRunnerHandOffProgressBar == null) {
                break missingId;
            }
            id = R.id.runnerHandOff_appbar;
            TopNavigationLayout runnerHandOffAppbar = ViewBindings.findChildViewById(rootView, id);
            if (runnerHandOffAppbar == null) {
                break missingId;
            }
            id = R.id.runnerHandOff_complete_slider;
            ShopperComposeView runnerHandOffCompleteSlider = ViewBindings.findChildViewById(rootView, id);
            if (runnerHandOffCompleteSlider == null) {
                break missingId;
            }
            id = R.id.runnerHandOff_service_message;
            ServiceMessageView runnerHandOffServiceMessage = ViewBindings.findChildViewById(rootView, id);
            if (runnerHandOffServiceMessage == null) {
                break missingId;
            }
            id = R.id.runnerHandOff_verify_id_button;
            Button runnerHandOffVerifyIdButton = ViewBindings.findChildViewById(rootView, id);
            if (runnerHandOffVerifyIdButton == null) {
                break missingId;
            }
            // This point is reached only after all six lookups return non-null. The cast throws
            // ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityCustomerHandoffBinding((ConstraintLayout) rootView, isRunnerHandOffList, isRunnerHandOffProgressBar, runnerHandOffAppbar, runnerHandOffCompleteSlider, runnerHandOffServiceMessage, runnerHandOffVerifyIdButton);
        }
        // Example: if only the progress bar is absent, id still holds
        // R.id.is_runnerHandOff_progressBar, and the message ends with its full resource name in
        // the form package:id/is_runnerHandOff_progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
