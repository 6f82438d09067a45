/*
 * View binding for the schedule overview layout, whose root is itself a TopNavigationLayout that
 * also holds a child top bar. The inflate overloads build the view tree and defer to bind, which
 * finds the top bar by id and wraps both views. bind also works on a tree that was inflated
 * elsewhere.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityScheduleOverviewBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  public final TopNavigationLayout scheduleOverviewTopBar;

  public ActivityScheduleOverviewBinding(TopNavigationLayout rootView,
      TopNavigationLayout scheduleOverviewTopBar) {
    this.rootView = rootView;
    this.scheduleOverviewTopBar = scheduleOverviewTopBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityScheduleOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScheduleOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies layout params, then attaches
        // by hand. Passing true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_schedule_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityScheduleOverviewBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.schedule_overview_top_bar;
            TopNavigationLayout scheduleOverviewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (scheduleOverviewTopBar == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a TopNavigationLayout; any other root type
            // throws ClassCastException here.
            return new ActivityScheduleOverviewBinding((TopNavigationLayout) rootView, scheduleOverviewTopBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
