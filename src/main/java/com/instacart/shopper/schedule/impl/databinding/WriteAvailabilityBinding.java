package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

/**
 * Binds the availability write screen: list, progress bar, save button and toolbar, with the
 * ConstraintLayout root returned by getRoot.
 */
public final class WriteAvailabilityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EpoxyWorkaroundRecyclerView writeAvailabilityList;

  /**
   * ContentLoadingProgressBar defers showing and keeps a minimum visible time when used through
   * show() and hide().
   */
  public final ContentLoadingProgressBar writeAvailabilityProgress;

  public final Button writeAvailabilitySave;

  public final Toolbar writeAvailabilityToolbar;

  public WriteAvailabilityBinding(ConstraintLayout rootView,
      EpoxyWorkaroundRecyclerView writeAvailabilityList,
      ContentLoadingProgressBar writeAvailabilityProgress,
      Button writeAvailabilitySave, Toolbar writeAvailabilityToolbar) {
    this.rootView = rootView;
    this.writeAvailabilityList = writeAvailabilityList;
    this.writeAvailabilityProgress = writeAvailabilityProgress;
    this.writeAvailabilitySave = writeAvailabilitySave;
    this.writeAvailabilityToolbar = writeAvailabilityToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
