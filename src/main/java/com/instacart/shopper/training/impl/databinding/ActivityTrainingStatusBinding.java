package com.instacart.shopper.training.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Holds the training status screen views, all fixed at construction.
 */
public final class ActivityTrainingStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button trainingStatusButton;

  @NonNull
  public final RowView trainingStatusDescription;

  @NonNull
  public final RecyclerView trainingStatusRecycleView;

  @NonNull
  public final TopNavigationLayout trainingStatusTopbar;

  /**
   * Every argument after rootView has its own type, so passing them out of order fails to compile
   * rather than mixing up views.
   */
  public ActivityTrainingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button trainingStatusButton, @NonNull RowView trainingStatusDescription,
      @NonNull RecyclerView trainingStatusRecycleView,
      @NonNull TopNavigationLayout trainingStatusTopbar) {
    this.rootView = rootView;
    this.trainingStatusButton = trainingStatusButton;
    this.trainingStatusDescription = trainingStatusDescription;
    this.trainingStatusRecycleView = trainingStatusRecycleView;
    this.trainingStatusTopbar = trainingStatusTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
