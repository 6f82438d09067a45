/*
 * Inflates or wraps the shift-day layout: a ConstraintLayout root holding an epoxy list, a loading
 * progress bar and a toolbar. Both inflate overloads end in bind, which finds the three children
 * by id and builds the binding, so every path to an instance checks that all three views exist.
 * getRoot returns the ConstraintLayout.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.schedule.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ShiftDayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView shiftDayList;

  public final ContentLoadingProgressBar shiftDayProgress;

  public final Toolbar shiftDayToolbar;

  public ShiftDayBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView shiftDayList,
      ContentLoadingProgressBar shiftDayProgress, Toolbar shiftDayToolbar) {
    this.rootView = rootView;
    this.shiftDayList = shiftDayList;
    this.shiftDayProgress = shiftDayProgress;
    this.shiftDayToolbar = shiftDayToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ShiftDayBinding inflate(LayoutInflater inflater) {
        // The inflated root gets no parent here and is not attached to anything; the caller adds
        // it to a view tree.
        return inflate(inflater, null, false);
    }

    public static ShiftDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false while still passing parent lets the inflater use the
        // parent when building the root, without adding it yet. When attachToParent is true,
        // addView attaches the root, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.shift_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ShiftDayBinding bind(View rootView) {
        // The lookups run list, then progress, then toolbar, and the exception names the first id
        // in that order that has no view.
        int id = 0;
        missingId: {
            id = R.id.shift_day_list;
            SingleContextPoolEpoxyRecyclerView shiftDayList = ViewBindings.findChildViewById(rootView, id);
            if (shiftDayList == null) {
                break missingId;
            }
            id = R.id.shift_day_progress;
            ContentLoadingProgressBar shiftDayProgress = ViewBindings.findChildViewById(rootView, id);
            if (shiftDayProgress == null) {
                break missingId;
            }
            id = R.id.shift_day_toolbar;
            Toolbar shiftDayToolbar = ViewBindings.findChildViewById(rootView, id);
            if (shiftDayToolbar == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ShiftDayBinding((ConstraintLayout) rootView, shiftDayList, shiftDayProgress, shiftDayToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
