package com.instacart.shopper.core.utils.android.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

/**
 * Holds one root plus three child views; every field is final and is set once in the constructor.
 */
public final class ActivityModuleLoaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View moduleLastElementSpacer;

  public final Button moduleRetry;

  public final TMRow moduleStatus;

  /**
   * Arguments are stored as given; a null is kept as is, with no check here.
   */
  public ActivityModuleLoaderBinding(ConstraintLayout rootView, View moduleLastElementSpacer,
      Button moduleRetry, TMRow moduleStatus) {
    this.rootView = rootView;
    this.moduleLastElementSpacer = moduleLastElementSpacer;
    this.moduleRetry = moduleRetry;
    this.moduleStatus = moduleStatus;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
