package com.instacart.shopper.safety.emergency.services.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.Slider;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Views of the emergency contact screen. Confirmation uses a Slider, not a Button. All five views
 * are required and assigned once.
 */
public final class ActivityEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Slider confirmButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView content;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Slider confirmButton,
      @NonNull SingleContextPoolEpoxyRecyclerView content, @NonNull ProgressBar loadingState,
      @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loadingState = loadingState;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout root passed to the constructor, as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
