package com.instacart.shopper.training.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Holds the training info screen views. Unlike the other training bindings its root is a
 * LinearLayout, so getRoot returns that type.
 */
public final class ActivityTrainingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final Button trainingInfoActionsNegative;

  @NonNull
  public final Button trainingInfoActionsPositive;

  @NonNull
  public final RowView trainingInfoContent;

  @NonNull
  public final ImageView trainingInfoImage;

  @NonNull
  public final SectionView trainingInfoTitle;

  /**
   * Both action buttons share the type Button, so swapping the negative and positive arguments
   * still compiles but binds each action to the wrong view.
   */
  public ActivityTrainingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TopNavigationLayout toolbar, @NonNull Button trainingInfoActionsNegative,
      @NonNull Button trainingInfoActionsPositive, @NonNull RowView trainingInfoContent,
      @NonNull ImageView trainingInfoImage, @NonNull SectionView trainingInfoTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trainingInfoActionsNegative = trainingInfoActionsNegative;
    this.trainingInfoActionsPositive = trainingInfoActionsPositive;
    this.trainingInfoContent = trainingInfoContent;
    this.trainingInfoImage = trainingInfoImage;
    this.trainingInfoTitle = trainingInfoTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
