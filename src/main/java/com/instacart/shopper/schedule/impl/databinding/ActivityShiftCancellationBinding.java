package com.instacart.shopper.schedule.impl.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds the views of one screen. The constructor stores them without null checks, so a null
 * argument only fails when the view is first used.
 */
public final class ActivityShiftCancellationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShopperComposeView shiftCancellationCancelSlider;

  public final EditText shiftCancellationUserMessage;

  public ActivityShiftCancellationBinding(ConstraintLayout rootView,
      ShopperComposeView shiftCancellationCancelSlider,
      EditText shiftCancellationUserMessage) {
    this.rootView = rootView;
    this.shiftCancellationCancelSlider = shiftCancellationCancelSlider;
    this.shiftCancellationUserMessage = shiftCancellationUserMessage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
