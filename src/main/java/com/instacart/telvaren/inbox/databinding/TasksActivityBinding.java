package com.instacart.telvaren.inbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class TasksActivityBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView tasksList;

  @NonNull
  public final TopNavigationLayout tasksTopbar;

  /**
   * Parameter order differs from field order: tasksTopbar comes before tasksList, and it is a
   * second TopNavigationLayout beside the root.
   */
  public TasksActivityBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TopNavigationLayout tasksTopbar,
      @NonNull SingleContextPoolEpoxyRecyclerView tasksList) {
    this.rootView = rootView;
    this.tasksList = tasksList;
    this.tasksTopbar = tasksTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
