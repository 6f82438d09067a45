/*
 * Holds typed references to a ConstraintLayout screen with a button, a progress bar and a
 * RecyclerView. inflate builds is_activity_batch_locationcheck and hands the root to bind. bind
 * finds the three children by id in that order and throws naming the first missing one; otherwise
 * it casts the root and builds the binding.
 */
package com.instacart.shopper.batch.locationcheck.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.locationcheck.impl.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IsActivityBatchLocationcheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isBatchLocationCheckButton;

  @NonNull
  public final ProgressBar isBatchLocationCheckProgress;

  @NonNull
  public final RecyclerView isBatchLocationCheckRecycler;

  public IsActivityBatchLocationcheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isBatchLocationCheckButton,
      @NonNull ProgressBar isBatchLocationCheckProgress,
      @NonNull RecyclerView isBatchLocationCheckRecycler) {
    this.rootView = rootView;
    this.isBatchLocationCheckButton = isBatchLocationCheckButton;
    this.isBatchLocationCheckProgress = isBatchLocationCheckProgress;
    this.isBatchLocationCheckRecycler = isBatchLocationCheckRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Uses no parent, so the root is neither attached nor given layout params from a container.
     */
    public static IsActivityBatchLocationcheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityBatchLocationcheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here. addView below does that only when asked, and throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.is_activity_batch_locationcheck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityBatchLocationcheckBinding bind(View rootView) {
        // Tracks the current lookup so the exception can name it.
        int id = 0;
        missingId: {
            // Example: if the button is found but is_batchLocationCheck_progress is not, id holds
            // the progress id at the break, and the message names it.
            id = R.id.is_batchLocationCheck_button;
            Button isBatchLocationCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (isBatchLocationCheckButton == null) {
                break missingId;
            }
            id = R.id.is_batchLocationCheck_progress;
            ProgressBar isBatchLocationCheckProgress = ViewBindings.findChildViewById(rootView, id);
            if (isBatchLocationCheckProgress == null) {
                break missingId;
            }
            id = R.id.is_batchLocationCheck_recycler;
            RecyclerView isBatchLocationCheckRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isBatchLocationCheckRecycler == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new IsActivityBatchLocationcheckBinding((ConstraintLayout) rootView, isBatchLocationCheckButton, isBatchLocationCheckProgress, isBatchLocationCheckRecycler);
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
