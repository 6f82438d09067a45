package com.instacart.telvaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

public final class ItemErrorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow errorText;

  /**
   * retryBtn is the design-library Button, not android.widget.Button, so code using this field
   * gets that type's API.
   */
  @NonNull
  public final Button retryBtn;

  public ItemErrorRowBinding(@NonNull ConstraintLayout rootView, @NonNull TMRow errorText,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
