package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Holds one timeline step's views; every field is final and set once in the constructor.
 */
public final class BatchSummaryTimelineStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView timelineStepIcon;

  @NonNull
  public final View timelineStepLine;

  @NonNull
  public final LinearLayout timelineStepSubtitlesContainer;

  @NonNull
  public final DesignTextView timelineStepSurtitle;

  @NonNull
  public final DesignTextView timelineStepTitle;

  public BatchSummaryTimelineStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timelineStepIcon, @NonNull View timelineStepLine,
      @NonNull LinearLayout timelineStepSubtitlesContainer, @NonNull DesignTextView timelineStepSurtitle,
      @NonNull DesignTextView timelineStepTitle) {
    this.rootView = rootView;
    this.timelineStepIcon = timelineStepIcon;
    this.timelineStepLine = timelineStepLine;
    this.timelineStepSubtitlesContainer = timelineStepSubtitlesContainer;
    this.timelineStepSurtitle = timelineStepSurtitle;
    this.timelineStepTitle = timelineStepTitle;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
