/*
 * View binding that holds an ErrorRetryView, a ProgressBar and a RecyclerView under a
 * ConstraintLayout root. Its inflate repeats the same three lookups inline instead of calling
 * bind, so both methods must be edited together whenever an id or view type changes. bind alone
 * serves trees inflated elsewhere.
 */
package com.instacart.shopper.schedule.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.schedule.impl.R;
import com.telvaren.coreui.views.ErrorRetryView;

public final class LceRecyclerviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ErrorRetryView errorView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public LceRecyclerviewBinding(ConstraintLayout rootView,
      ErrorRetryView errorView, ProgressBar progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LceRecyclerviewBinding inflate(LayoutInflater inflater) {
    // The null here resolves to the ConstraintLayout overload, the only three-argument inflate in
    // this class.
    return inflate(inflater, null, false);
  }

  /**
   * Unlike the other bindings, parent is typed as ConstraintLayout, so callers holding another
   * ViewGroup cannot use this overload.
   */
  public static LceRecyclerviewBinding inflate(LayoutInflater inflater,
      ConstraintLayout parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lce_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Needs no initial value, because every path that reaches the throw below has already assigned
    // id, and the compiler verifies this.
    int id;
    // Leaves the block with the id of the first child view that could not be found.
    missingId: {
      id = R.id.errorView;
      ErrorRetryView errorView = ViewBindings.findChildViewById(root, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LceRecyclerviewBinding((ConstraintLayout) root, errorView, progressBar,
          recyclerView);
    }
    // The local missingId does not clash with the label of the same name, since Java keeps labels
    // in a separate namespace.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static LceRecyclerviewBinding bind(View rootView) {
        // bind follows the same order as inflate, errorView then progressBar then recyclerView, so
        // both report the same first missing id.
        int id = 0;
        missingId: {
            id = R.id.errorView;
            ErrorRetryView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new LceRecyclerviewBinding((ConstraintLayout) rootView, errorView, progressBar, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
