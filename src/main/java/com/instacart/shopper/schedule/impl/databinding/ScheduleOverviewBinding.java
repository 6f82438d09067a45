/*
 * Gives typed access to an inflated overview layout whose root is a ConstraintLayout holding a
 * ViewPager2 and a TabLayout. bind finds both children by id and wraps them with the root, and
 * getRoot returns that root. Callers inflate the layout themselves, because no inflate method
 * exists here.
 */
package com.instacart.shopper.schedule.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.design.molecules.TabLayout;

public final class ScheduleOverviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewPager2 scheduleOverviewPager;

  public final TabLayout tabLayout;

  public ScheduleOverviewBinding(ConstraintLayout rootView,
      ViewPager2 scheduleOverviewPager, TabLayout tabLayout) {
    this.rootView = rootView;
    this.scheduleOverviewPager = scheduleOverviewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ScheduleOverviewBinding bind(View rootView) {
        // id is set before each lookup, so the thrown message names the pager id when the pager is
        // missing, and the tab layout id only when the pager was found.
        int id = 0;
        missingId: {
            id = R.id.schedule_overview_pager;
            ViewPager2 scheduleOverviewPager = ViewBindings.findChildViewById(rootView, id);
            if (scheduleOverviewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // lookups have succeeded.
            return new ScheduleOverviewBinding((ConstraintLayout) rootView, scheduleOverviewPager, tabLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
