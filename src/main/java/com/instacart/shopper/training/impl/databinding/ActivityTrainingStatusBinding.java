/*
 * Binds a button, a row, a RecyclerView and a top navigation bar under a ConstraintLayout root.
 * inflate builds the layout detached, attaches it to a parent only on request, and passes the
 * inflated root to bind. bind finds each child by id, stops at the first one missing and throws
 * with that id's name. When all four are found, it constructs the binding, whose getRoot returns
 * the same root.
 */
package com.instacart.shopper.training.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.training.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

public final class ActivityTrainingStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button trainingStatusButton;

  @NonNull
  public final RowView trainingStatusDescription;

  @NonNull
  public final RecyclerView trainingStatusRecycleView;

  @NonNull
  public final TopNavigationLayout trainingStatusTopbar;

  public ActivityTrainingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button trainingStatusButton, @NonNull RowView trainingStatusDescription,
      @NonNull RecyclerView trainingStatusRecycleView,
      @NonNull TopNavigationLayout trainingStatusTopbar) {
    this.rootView = rootView;
    this.trainingStatusButton = trainingStatusButton;
    this.trainingStatusDescription = trainingStatusDescription;
    this.trainingStatusRecycleView = trainingStatusRecycleView;
    this.trainingStatusTopbar = trainingStatusTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityTrainingStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrainingStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root, and parent
        // supplies only layout params. This is what bind requires.
        View root = inflater.inflate(R.layout.activity_training_status, parent, false);
        if (attachToParent) {
            // Whenever attachToParent is true, parent must not be null, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTrainingStatusBinding bind(View rootView) {
        // Each lookup assigns id first, so a break leaves id pointing at the view that was
        // missing.
        int id = 0;
        missingId: {
            // Lookups run in this order. For example, if the button exists but the description
            // does not, the recycler and top bar are never looked up and the message names
            // training_status_description.
            id = R.id.training_status_button;
            Button trainingStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (trainingStatusButton == null) {
                break missingId;
            }
            id = R.id.training_status_description;
            RowView trainingStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (trainingStatusDescription == null) {
                break missingId;
            }
            id = R.id.training_status_recycleView;
            RecyclerView trainingStatusRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (trainingStatusRecycleView == null) {
                break missingId;
            }
            id = R.id.training_status_topbar;
            TopNavigationLayout trainingStatusTopbar = ViewBindings.findChildViewById(rootView, id);
            if (trainingStatusTopbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all four children are found. A
            // different root type throws ClassCastException here.
            return new ActivityTrainingStatusBinding((ConstraintLayout) rootView, trainingStatusButton, trainingStatusDescription, trainingStatusRecycleView, trainingStatusTopbar);
        }
        // Reached only through a break. getResourceName turns the stored id into a readable name
        // for the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
