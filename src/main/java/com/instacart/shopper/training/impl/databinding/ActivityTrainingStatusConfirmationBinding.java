package com.instacart.shopper.training.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.selectors.Checkbox;

/**
 * Holds the confirmation screen views: checkbox, button, title, description and top bar.
 */
public final class ActivityTrainingStatusConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final Checkbox confirmationCheckbox;

  @NonNull
  public final RowView confirmationDescription;

  @NonNull
  public final SectionView confirmationTitle;

  @NonNull
  public final TopNavigationLayout confirmationTopbar;

  /**
   * Null is not checked here, so a missing view only fails when its field is first used.
   */
  public ActivityTrainingStatusConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmationButton, @NonNull Checkbox confirmationCheckbox,
      @NonNull RowView confirmationDescription, @NonNull SectionView confirmationTitle,
      @NonNull TopNavigationLayout confirmationTopbar) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.confirmationCheckbox = confirmationCheckbox;
    this.confirmationDescription = confirmationDescription;
    this.confirmationTitle = confirmationTitle;
    this.confirmationTopbar = confirmationTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
