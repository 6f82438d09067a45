package com.instacart.telvaren.inbox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * CardView root for one task.
 */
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

  /**
   * Four of the five views are DesignTextView, so the order matters: action, description, then
   * after the image, reminder and title. A swap still compiles.
   */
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
}
