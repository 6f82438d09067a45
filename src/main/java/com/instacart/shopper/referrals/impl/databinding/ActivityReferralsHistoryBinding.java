/*
 * Holds typed references to the referrals history layout: an amount text, a RecyclerView and a top
 * bar. The inflate overloads expand the layout unattached and hand it to bind. bind looks up each
 * required child by id and throws NullPointerException naming the first one absent.
 */
package com.instacart.shopper.referrals.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.referrals.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class ActivityReferralsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView referralsHistoryAmount;

  @NonNull
  public final RecyclerView referralsHistoryRecycleView;

  @NonNull
  public final TopNavigationLayout referralsHistoryTopbar;

  public ActivityReferralsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView referralsHistoryAmount,
      @NonNull RecyclerView referralsHistoryRecycleView,
      @NonNull TopNavigationLayout referralsHistoryTopbar) {
    this.rootView = rootView;
    this.referralsHistoryAmount = referralsHistoryAmount;
    this.referralsHistoryRecycleView = referralsHistoryRecycleView;
    this.referralsHistoryTopbar = referralsHistoryTopbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout stored at construction.
    return rootView;
  }

    public static ActivityReferralsHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReferralsHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, even when attachToParent is true, so that bind sees the
        // detached root; attachment happens afterward through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_referrals_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityReferralsHistoryBinding bind(View rootView) {
        // Tracks the id being looked up, so the error message names the failing view.
        int id = 0;
        // Lookups run in field order; the first null breaks to the throw, and later views are not
        // searched.
        missingId: {
            id = R.id.referrals_history_amount;
            DesignTextView referralsHistoryAmount = ViewBindings.findChildViewById(rootView, id);
            if (referralsHistoryAmount == null) {
                break missingId;
            }
            id = R.id.referrals_history_recycleView;
            RecyclerView referralsHistoryRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (referralsHistoryRecycleView == null) {
                break missingId;
            }
            id = R.id.referrals_history_topbar;
            TopNavigationLayout referralsHistoryTopbar = ViewBindings.findChildViewById(rootView, id);
            if (referralsHistoryTopbar == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityReferralsHistoryBinding((ConstraintLayout) rootView, referralsHistoryAmount, referralsHistoryRecycleView, referralsHistoryTopbar);
        }
        // Converts the numeric id to its resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
