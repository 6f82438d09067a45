/*
 * Gives typed access to a top navigation bar and a RecyclerView inside a ConstraintLayout root.
 * Both inflate overloads create the layout detached, add it to the parent only when asked, and
 * then hand the root to bind. bind finds both children by id and builds the binding, and getRoot
 * returns that root.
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

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final RecyclerView trainingChecklistContent;

  public ActivityTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout toolbar, @NonNull RecyclerView trainingChecklistContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trainingChecklistContent = trainingChecklistContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityTrainingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to build layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root itself
        // rather than parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_training, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTrainingBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // If the toolbar is absent, the RecyclerView lookup never runs and the message names
            // R.id.toolbar.
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.training_checklist_content;
            RecyclerView trainingChecklistContent = ViewBindings.findChildViewById(rootView, id);
            if (trainingChecklistContent == null) {
                break missingId;
            }
            // This cast assumes the layout root is a ConstraintLayout. Another root type throws
            // ClassCastException here.
            return new ActivityTrainingBinding((ConstraintLayout) rootView, toolbar, trainingChecklistContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
