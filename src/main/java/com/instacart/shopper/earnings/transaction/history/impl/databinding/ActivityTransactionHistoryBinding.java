/*
 * Binds the transaction history screen's layout: a ConstraintLayout root holding a top navigation
 * bar and an Epoxy recycler view. Either inflate overload builds the view tree and passes its root
 * to bind. Bind finds both children by id and wraps them, with the root, in one holder whose
 * fields are final. Callers then reach the views through those public fields and getRoot.
 */
package com.instacart.shopper.earnings.transaction.history.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.transaction.history.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TopNavigationLayout transactionHistoryNav;

  public final SingleContextPoolEpoxyRecyclerView transactionHistoryRecyclerView;

  public ActivityTransactionHistoryBinding(ConstraintLayout rootView,
      TopNavigationLayout transactionHistoryNav,
      SingleContextPoolEpoxyRecyclerView transactionHistoryRecyclerView) {
    this.rootView = rootView;
    this.transactionHistoryNav = transactionHistoryNav;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root gets no layout params from a
        // container and the caller must add it to the screen.
        return inflate(inflater, null, false);
    }

    public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which is
        // the view bind needs, while parent still supplies layout params. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTransactionHistoryBinding bind(View rootView) {
        // The nav bar is looked up before the recycler, so when both are absent the error names
        // transaction_history_nav.
        int id = 0;
        missingId: {
            id = R.id.transaction_history_nav;
            TopNavigationLayout transactionHistoryNav = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistoryNav == null) {
                break missingId;
            }
            id = R.id.transaction_history_recyclerView;
            SingleContextPoolEpoxyRecyclerView transactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistoryRecyclerView == null) {
                break missingId;
            }
            return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView, transactionHistoryNav, transactionHistoryRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
