/*
 * Binds the daily earnings screen layout, a ConstraintLayout holding an earnings list and a
 * progress spinner. inflate builds the view tree, optionally attaches it, then calls bind, which
 * looks up the list first and the spinner second and throws if either is absent. The resulting
 * object only exposes the root and both child views as final fields.
 */
package com.instacart.shopper.earnings.dailysummary.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.dailysummary.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class EarningsDayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isEarningsList;

  @NonNull
  public final ProgressBar isEarningsSpinner;

  public EarningsDayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView isEarningsList,
      @NonNull ProgressBar isEarningsSpinner) {
    this.rootView = rootView;
    this.isEarningsList = isEarningsList;
    this.isEarningsSpinner = isEarningsSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static EarningsDayActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind always receives the layout root; parent only supplies
     * layout params and must be non-null when attachToParent is true.
     */
    public static EarningsDayActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.earnings_day_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static EarningsDayActivityBinding bind(View rootView) {
        // Tracks which lookup failed: a layout that has is_earnings_list but lacks
        // is_earnings_spinner reaches the throw with id set to R.id.is_earnings_spinner.
        int id = 0;
        missingId: {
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
            // The cast assumes the layout's root is a ConstraintLayout.
            return new EarningsDayActivityBinding((ConstraintLayout) rootView, isEarningsList, isEarningsSpinner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
