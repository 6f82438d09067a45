/*
 * Binds the weekly earnings layout: a ConstraintLayout root with an Epoxy recycler for the list
 * and a ProgressBar spinner. Inflating produces the view tree and bind finds both children by id.
 * The result keeps them in final fields, so callers reach both without repeating the id lookups.
 */
package com.instacart.shopper.earnings.weeklysummary.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.weeklysummary.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class EarningsWeekActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SingleContextPoolEpoxyRecyclerView isEarningsList;

  public final ProgressBar isEarningsSpinner;

  public EarningsWeekActivityBinding(ConstraintLayout rootView,
      SingleContextPoolEpoxyRecyclerView isEarningsList,
      ProgressBar isEarningsSpinner) {
    this.rootView = rootView;
    this.isEarningsList = isEarningsList;
    this.isEarningsSpinner = isEarningsSpinner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static EarningsWeekActivityBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    public static EarningsWeekActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.earnings_week_activity, parent, false);
        // Attaching only after inflating keeps root as the layout's own view for bind. A null
        // parent here would fail at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static EarningsWeekActivityBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // is_earnings_list is checked first, so it is the id reported when both children are
            // absent.
            id = R.id.is_earnings_list;
            SingleContextPoolEpoxyRecyclerView isEarningsList = ViewBindings.findChildViewById(rootView, id);
            if (isEarningsList == null) {
                break missingId;
            }
            id = R.id.is_earnings_spinner;
            ProgressBar isEarningsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (isEarningsSpinner == null) {
                break missingId;
            }
            return new EarningsWeekActivityBinding((ConstraintLayout) rootView, isEarningsList, isEarningsSpinner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
