package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView;

/**
 * Here the root is a ReadAvailabilityView, so getRoot returns that view. The content, error and
 * progress views are stored as given, without null checks.
 */
public final class ReadAvailabilityContainerBinding implements ViewBinding {
  public final ReadAvailabilityView rootView;

  public final SingleContextPoolEpoxyRecyclerView readAvailabilityContent;

  public final DesignTextView readAvailabilityError;

  public final ContentLoadingProgressBar readAvailabilityProgress;

  public ReadAvailabilityContainerBinding(ReadAvailabilityView rootView,
      SingleContextPoolEpoxyRecyclerView readAvailabilityContent,
      DesignTextView readAvailabilityError,
      ContentLoadingProgressBar readAvailabilityProgress) {
    this.rootView = rootView;
    this.readAvailabilityContent = readAvailabilityContent;
    this.readAvailabilityError = readAvailabilityError;
    this.readAvailabilityProgress = readAvailabilityProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
