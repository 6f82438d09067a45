/*
 * Holds typed references to the views of the batch feedback bottom sheet layout, so callers reach
 * them without repeated id lookups. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or call bind on a view already inflated. bind resolves the five kept
 * child views and fails fast if any is absent. The binding does not change once built, and getRoot
 * exposes the LinearLayout at the top of the layout.
 */
package com.instacart.shopper.dashboard.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.dashboard.impl.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binds the batch feedback bottom sheet layout. Only the root, close button, loading spinner,
 * list, title and wait-time views are kept as fields.
 */
public final class ViewBottomsheetBatchFeedbackBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView bottomsheetBatchFeedbackClose;

  public final ProgressBar bottomsheetBatchFeedbackLoading;

  public final RecyclerView bottomsheetBatchFeedbackRecyclerView;

  public final DesignTextView bottomsheetBatchFeedbackTitle;

  public final DesignTextView bottomsheetBatchFeedbackWaitTime;

  /**
   * The description and tag list arguments are not stored in any field, and bind passes null for
   * both.
   */
  public ViewBottomsheetBatchFeedbackBinding(LinearLayout rootView,
      ImageView bottomsheetBatchFeedbackClose,
      DesignTextView bottomsheetBatchFeedbackDescription,
      ProgressBar bottomsheetBatchFeedbackLoading,
      RecyclerView bottomsheetBatchFeedbackRecyclerView,
      RecyclerView bottomsheetBatchFeedbackTagList,
      DesignTextView bottomsheetBatchFeedbackTitle,
      DesignTextView bottomsheetBatchFeedbackWaitTime) {
    this.rootView = rootView;
    this.bottomsheetBatchFeedbackClose = bottomsheetBatchFeedbackClose;
    this.bottomsheetBatchFeedbackRecyclerView = bottomsheetBatchFeedbackRecyclerView;
    this.bottomsheetBatchFeedbackLoading = bottomsheetBatchFeedbackLoading;
    this.bottomsheetBatchFeedbackTitle = bottomsheetBatchFeedbackTitle;
    this.bottomsheetBatchFeedbackWaitTime = bottomsheetBatchFeedbackWaitTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ViewBottomsheetBatchFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBottomsheetBatchFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached but with the parent, so layout params come from it when it is
        // non-null; attaching is done separately below. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_bottomsheet_batch_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ViewBottomsheetBatchFeedbackBinding bind(View rootView) {
        // Holds the id being looked up, so after a break the exception names the view that was
        // missing. The first absent view in the order close, loading, list, title, wait time is
        // the one reported.
        int id = 0;
        missingId: {
            id = R.id.bottomsheet_batch_feedback_close;
            ImageView bottomsheetBatchFeedbackClose = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetBatchFeedbackClose == null) {
                break missingId;
            }
            id = R.id.bottomsheet_batch_feedback_loading;
            ProgressBar bottomsheetBatchFeedbackLoading = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetBatchFeedbackLoading == null) {
                break missingId;
            }
            id = R.id.bottomsheet_batch_feedback_recyclerView;
            RecyclerView bottomsheetBatchFeedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetBatchFeedbackRecyclerView == null) {
                break missingId;
            }
            id = R.id.bottomsheet_batch_feedback_title;
            DesignTextView bottomsheetBatchFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetBatchFeedbackTitle == null) {
                break missingId;
            }
            id = R.id.bottomsheet_batch_feedback_waitTime;
            DesignTextView bottomsheetBatchFeedbackWaitTime = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheetBatchFeedbackWaitTime == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException.
            return new ViewBottomsheetBatchFeedbackBinding((LinearLayout) rootView, bottomsheetBatchFeedbackClose, null, bottomsheetBatchFeedbackLoading, bottomsheetBatchFeedbackRecyclerView, null, bottomsheetBatchFeedbackTitle, bottomsheetBatchFeedbackWaitTime);
        }
        // Reached only through a break; getResourceName turns the id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
