package com.instacart.shopper.remove.batch.impl.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Holds the remove-batch screen's views. Each field is final and assigned once in the constructor.
 */
public final class ActivityRemoveBatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button isBatchRemoveSubmitButton;

  @NonNull
  public final RecyclerView isRemoveBatchRecyclerView;

  @NonNull
  public final ProgressBar isSubmitProgressBar;

  @NonNull
  public final TopNavigationLayout isToolbar;

  public ActivityRemoveBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isBatchRemoveSubmitButton, @NonNull RecyclerView isRemoveBatchRecyclerView,
      @NonNull ProgressBar isSubmitProgressBar, @NonNull TopNavigationLayout isToolbar) {
    this.rootView = rootView;
    this.isBatchRemoveSubmitButton = isBatchRemoveSubmitButton;
    this.isRemoveBatchRecyclerView = isRemoveBatchRecyclerView;
    this.isSubmitProgressBar = isSubmitProgressBar;
    this.isToolbar = isToolbar;
  }

  /**
   * Returns the root ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
