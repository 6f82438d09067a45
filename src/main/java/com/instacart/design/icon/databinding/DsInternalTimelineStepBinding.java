package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.progress.TimelineStepView;
import com.instacart.design.view.DesignTextView;

/**
 * Binds one TimelineStepView: title and description text, a step icon, an indicator image and a
 * FrameLayout for the indicator line. Every child is non-null, so each step layout must contain
 * all of them.
 */
public final class DsInternalTimelineStepBinding implements ViewBinding {
  @NonNull
  public final TimelineStepView rootView;

  @NonNull
  public final DesignTextView timelineDescription;

  @NonNull
  public final AppCompatImageView timelineIndicator;

  @NonNull
  public final FrameLayout timelineIndicatorLine;

  @NonNull
  public final AppCompatImageView timelineStepIcon;

  @NonNull
  public final DesignTextView timelineTitle;

  public DsInternalTimelineStepBinding(@NonNull TimelineStepView rootView,
      @NonNull DesignTextView timelineDescription, @NonNull AppCompatImageView timelineIndicator,
      @NonNull FrameLayout timelineIndicatorLine, @NonNull AppCompatImageView timelineStepIcon,
      @NonNull DesignTextView timelineTitle) {
    this.rootView = rootView;
    this.timelineDescription = timelineDescription;
    this.timelineIndicator = timelineIndicator;
    this.timelineIndicatorLine = timelineIndicatorLine;
    this.timelineStepIcon = timelineStepIcon;
    this.timelineTitle = timelineTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
