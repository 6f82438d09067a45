/*
 * Holds the tasks screen views: a TopNavigationLayout root, a TopNavigationLayout top bar and a
 * SingleContextPoolEpoxyRecyclerView list. inflate loads tasks_activity and passes its root to
 * bind. bind finds the top bar, then the list, before building the holder.
 */
package com.instacart.telvaren.inbox.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.inbox.R;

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
   * The constructor takes the top bar before the list, unlike the field order, and bind passes its
   * arguments in that same order.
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

    public static TasksActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TasksActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself; parent only provides layout params.
        View root = inflater.inflate(R.layout.tasks_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static TasksActivityBinding bind(View rootView) {
        int id = 0;
        // If the top bar is missing, the list is never looked up and tasks_topbar is what the
        // exception reports.
        missingId: {
            id = R.id.tasks_topbar;
            TopNavigationLayout tasksTopbar = ViewBindings.findChildViewById(rootView, id);
            if (tasksTopbar == null) {
                break missingId;
            }
            id = R.id.tasks_list;
            SingleContextPoolEpoxyRecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
            if (tasksList == null) {
                break missingId;
            }
            return new TasksActivityBinding((TopNavigationLayout) rootView, tasksTopbar, tasksList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
