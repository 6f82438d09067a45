/*
 * Gives typed access to a task card: a CardView root holding an ImageView and four text views for
 * action, description, reminder and title. inflate loads task_card, optionally adds it to parent,
 * and passes the root to bind. bind resolves the five children in alphabetical field order and
 * constructs the holder only when all are present.
 */
package com.instacart.telvaren.inbox.databinding;

import com.instacart.telvaren.inbox.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class TaskCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DesignTextView taskAction;

  @NonNull
  public final DesignTextView taskDescription;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final DesignTextView taskReminder;

  @NonNull
  public final DesignTextView taskTitle;

  public TaskCardBinding(@NonNull CardView rootView, @NonNull DesignTextView taskAction,
      @NonNull DesignTextView taskDescription, @NonNull ImageView taskImage,
      @NonNull DesignTextView taskReminder, @NonNull DesignTextView taskTitle) {
    this.rootView = rootView;
    this.taskAction = taskAction;
    this.taskDescription = taskDescription;
    this.taskImage = taskImage;
    this.taskReminder = taskReminder;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the card root is returned for bind. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.task_card, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing one in id. If task_image
    // is missing, the exception names task_image even when task_title is missing too.
    missingId: {
      id = R.id.task_action;
      DesignTextView taskAction = ViewBindings.findChildViewById(rootView, id);
      if (taskAction == null) {
        break missingId;
      }
      id = R.id.task_description;
      DesignTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }
      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }
      id = R.id.task_reminder;
      DesignTextView taskReminder = ViewBindings.findChildViewById(rootView, id);
      if (taskReminder == null) {
        break missingId;
      }
      id = R.id.task_title;
      DesignTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }
      // Casting the root to CardView throws ClassCastException when the layout root is of another
      // type.
      return new TaskCardBinding((CardView) rootView, taskAction, taskDescription, taskImage, taskReminder, taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
