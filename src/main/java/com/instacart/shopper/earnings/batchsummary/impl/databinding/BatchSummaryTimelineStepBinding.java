/*
 * Wraps an inflated timeline step, holding its ConstraintLayout root and five child views as typed
 * fields. The static bind looks the ids up in a fixed order and builds the holder only when all
 * five are found, otherwise throwing with the first missing id.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchSummaryTimelineStepBinding bind(View rootView) {
        // Reassigned before each lookup, so at the throw it holds the id that just failed; the
        // initial 0 is never reported.
        int id = 0;
        // A break skips the return and lands on the throw, so check order picks the id reported:
        // with both the line and the title missing, the message names timeline_step_line, which is
        // checked second.
        missingId: {
            id = R.id.timeline_step_icon;
            // The result is cast to the field type on assignment, so a view with this id but
            // another class throws ClassCastException instead of reaching the null check.
            ImageView timelineStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (timelineStepIcon == null) {
                break missingId;
            }
            id = R.id.timeline_step_line;
            View timelineStepLine = ViewBindings.findChildViewById(rootView, id);
            if (timelineStepLine == null) {
                break missingId;
            }
            id = R.id.timeline_step_subtitles_container;
            LinearLayout timelineStepSubtitlesContainer = ViewBindings.findChildViewById(rootView, id);
            if (timelineStepSubtitlesContainer == null) {
                break missingId;
            }
            id = R.id.timeline_step_surtitle;
            DesignTextView timelineStepSurtitle = ViewBindings.findChildViewById(rootView, id);
            if (timelineStepSurtitle == null) {
                break missingId;
            }
            id = R.id.timeline_step_title;
            DesignTextView timelineStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (timelineStepTitle == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root other than ConstraintLayout throws
            // ClassCastException here.
            return new BatchSummaryTimelineStepBinding((ConstraintLayout) rootView, timelineStepIcon, timelineStepLine, timelineStepSubtitlesContainer, timelineStepSurtitle, timelineStepTitle);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
