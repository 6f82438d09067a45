package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView;

/**
 * Binds the empty-state views; getRoot returns the ReadAvailabilityView itself.
 */
public final class ReadAvailabilityEmptyBinding implements ViewBinding {
  public final ReadAvailabilityView rootView;

  /**
   * A ConstraintLayout Group, so its visibility applies to all member views at once.
   */
  public final Group readAvailabilityEmpty;

  public final Button setAvailabilityButton;

  public ReadAvailabilityEmptyBinding(ReadAvailabilityView rootView,
      Group readAvailabilityEmpty, Button setAvailabilityButton) {
    this.rootView = rootView;
    this.readAvailabilityEmpty = readAvailabilityEmpty;
    this.setAvailabilityButton = setAvailabilityButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
