/*
 * Binds the weekly adjustment screen's layout, whose root is itself a TopNavigationLayout, to its
 * navigation bar and Epoxy recycler. The inflate overloads create the view tree and hand its root
 * to bind. Bind resolves both children by id and stores them, with the root, in final fields that
 * callers read.
 */
package com.instacart.shopper.earnings.weeklyadjustment.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.weeklyadjustment.impl.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityWeeklyAdjustmentBinding implements ViewBinding {
  public final TopNavigationLayout rootView;

  /**
   * Resolved by its own id in bind, not taken from rootView, even though both have the
   * TopNavigationLayout type.
   */
  public final TopNavigationLayout weeklyAdjustmentNav;

  public final SingleContextPoolEpoxyRecyclerView weeklyAdjustmentRecycler;

  public ActivityWeeklyAdjustmentBinding(TopNavigationLayout rootView,
      TopNavigationLayout weeklyAdjustmentNav,
      SingleContextPoolEpoxyRecyclerView weeklyAdjustmentRecycler) {
    this.rootView = rootView;
    this.weeklyAdjustmentNav = weeklyAdjustmentNav;
    this.weeklyAdjustmentRecycler = weeklyAdjustmentRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityWeeklyAdjustmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWeeklyAdjustmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the layout root, not parent, comes back for bind.
        // Attaching happens afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_weekly_adjustment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityWeeklyAdjustmentBinding bind(View rootView) {
        // The nav is checked before the recycler, so if both are missing the message names
        // weekly_adjustment_nav.
        int id = 0;
        missingId: {
            id = R.id.weekly_adjustment_nav;
            TopNavigationLayout weeklyAdjustmentNav = ViewBindings.findChildViewById(rootView, id);
            if (weeklyAdjustmentNav == null) {
                break missingId;
            }
            id = R.id.weekly_adjustment_recycler;
            SingleContextPoolEpoxyRecyclerView weeklyAdjustmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (weeklyAdjustmentRecycler == null) {
                break missingId;
            }
            // The root is cast to TopNavigationLayout, so bind expects a view of that type as the
            // layout root.
            return new ActivityWeeklyAdjustmentBinding((TopNavigationLayout) rootView, weeklyAdjustmentNav, weeklyAdjustmentRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
