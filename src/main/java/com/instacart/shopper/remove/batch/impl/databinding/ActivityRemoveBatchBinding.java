/*
 * Binds the remove batch layout's submit button, RecyclerView, progress bar and top navigation to
 * typed fields. Callers build it either through inflate, which expands the layout resource
 * unattached and then calls bind, or through bind on a view they already have. bind checks the
 * four required children in a fixed order and stops at the first missing one, throwing
 * NullPointerException with its resource name. All fields are final and set only in the
 * constructor.
 */
package com.instacart.shopper.remove.batch.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.remove.batch.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityRemoveBatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isBatchRemoveSubmitButton;

  @NonNull
  public final RecyclerView isRemoveBatchRecyclerView;

  @NonNull
  public final ProgressBar isSubmitProgressBar;

  @NonNull
  public final TopNavigationLayout isToolbar;

  public ActivityRemoveBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isBatchRemoveSubmitButton, @NonNull RecyclerView isRemoveBatchRecyclerView,
      @NonNull ProgressBar isSubmitProgressBar, @NonNull TopNavigationLayout isToolbar) {
    this.rootView = rootView;
    this.isBatchRemoveSubmitButton = isBatchRemoveSubmitButton;
    this.isRemoveBatchRecyclerView = isRemoveBatchRecyclerView;
    this.isSubmitProgressBar = isSubmitProgressBar;
    this.isToolbar = isToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root captured when the binding was built.
    return rootView;
  }

    public static ActivityRemoveBatchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the root's layout params from XML are then ignored and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityRemoveBatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the root view itself; attaching
        // is done manually afterward, and a null parent with attachToParent true throws in
        // addView.
        View root = inflater.inflate(R.layout.activity_remove_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityRemoveBatchBinding bind(View rootView) {
        // Holds the id most recently looked up, so the failure message can report which view was
        // absent.
        int id = 0;
        // Each null result breaks out to the throw, skipping the remaining lookups and the
        // constructor call.
        missingId: {
            id = R.id.is_batchRemove_submitButton;
            Button isBatchRemoveSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (isBatchRemoveSubmitButton == null) {
                break missingId;
            }
            id = R.id.is_remove_batch_recycler_view;
            RecyclerView isRemoveBatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (isRemoveBatchRecyclerView == null) {
                break missingId;
            }
            id = R.id.is_submit_progress_bar;
            // Looked up as a plain platform ProgressBar, so the layout element with this id must
            // be a ProgressBar or a subclass of it.
            ProgressBar isSubmitProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (isSubmitProgressBar == null) {
                break missingId;
            }
            id = R.id.is_toolbar;
            TopNavigationLayout isToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isToolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a layout whose top-level element is of another
            // type fails here with ClassCastException.
            return new ActivityRemoveBatchBinding((ConstraintLayout) rootView, isBatchRemoveSubmitButton, isRemoveBatchRecyclerView, isSubmitProgressBar, isToolbar);
        }
        // getResourceName maps the numeric id to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
