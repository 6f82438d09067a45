/*
 * Holds a row layout's ConstraintLayout root, a radio button and a TMRow. It offers no inflate or
 * bind, so whoever builds it must find the views and pass them to the constructor.
 */
package com.instacart.shopper.batch.locationcheck.impl.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class IsBatchLocationcheckRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton isBatchLocationCheckRowButton;

  @NonNull
  public final TMRow isBatchLocationCheckRowTmrow;

  /**
   * Stores the three views as given; nothing here checks that they are non-null or that they
   * belong to the same root.
   */
  public IsBatchLocationcheckRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton isBatchLocationCheckRowButton,
      @NonNull TMRow isBatchLocationCheckRowTmrow) {
    this.rootView = rootView;
    this.isBatchLocationCheckRowButton = isBatchLocationCheckRowButton;
    this.isBatchLocationCheckRowTmrow = isBatchLocationCheckRowTmrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
