package com.instacart.shopper.profile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the views of item_update_zones_error: an error text and a retry button inside a
 * ConstraintLayout root.
 */
public final class ItemUpdateZonesErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView isErrorText;

  @NonNull
  public final MaterialButton isRetryBtn;

  public ItemUpdateZonesErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView isErrorText, @NonNull MaterialButton isRetryBtn) {
    this.rootView = rootView;
    this.isErrorText = isErrorText;
    this.isRetryBtn = isRetryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
