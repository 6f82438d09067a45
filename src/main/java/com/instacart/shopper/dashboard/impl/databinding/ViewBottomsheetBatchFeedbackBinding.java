package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binds the batch feedback bottom sheet layout. Only the root, loading spinner, title and
 * wait-time views are kept as fields.
 */
public final class ViewBottomsheetBatchFeedbackBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ProgressBar bottomsheetBatchFeedbackLoading;

  public final DesignTextView bottomsheetBatchFeedbackTitle;

  public final DesignTextView bottomsheetBatchFeedbackWaitTime;

  public ViewBottomsheetBatchFeedbackBinding(LinearLayout rootView,
      DesignTextView bottomsheetBatchFeedbackDescription,
      ProgressBar bottomsheetBatchFeedbackLoading,
      RecyclerView bottomsheetBatchFeedbackTagList,
      DesignTextView bottomsheetBatchFeedbackTitle,
      DesignTextView bottomsheetBatchFeedbackWaitTime) {
    this.rootView = rootView;
    this.bottomsheetBatchFeedbackLoading = bottomsheetBatchFeedbackLoading;
    this.bottomsheetBatchFeedbackTitle = bottomsheetBatchFeedbackTitle;
    this.bottomsheetBatchFeedbackWaitTime = bottomsheetBatchFeedbackWaitTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
