package com.instacart.shopper.training.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final RecyclerView trainingChecklistContent;

  public ActivityTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationLayout toolbar, @NonNull RecyclerView trainingChecklistContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trainingChecklistContent = trainingChecklistContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
