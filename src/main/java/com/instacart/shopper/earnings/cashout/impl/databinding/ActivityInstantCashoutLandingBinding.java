package com.instacart.shopper.earnings.cashout.impl.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Holds the views of activity_instant_cashout_landing. Each is stored once in the constructor and
 * never reassigned.
 */
public final class ActivityInstantCashoutLandingBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ShopperComposeView cashoutButtons;

  @NonNull
  public final TopNavigationLayout cashoutNav;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView cashoutRlsRecyclerview;

  @NonNull
  public final Button transferDoneButton;

  @NonNull
  public final LottieAnimationView transferImage;

  @NonNull
  public final ShopperComposeView transferText;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ActivityInstantCashoutLandingBinding(@NonNull ViewFlipper rootView,
      @NonNull ShopperComposeView cashoutButtons, @NonNull TopNavigationLayout cashoutNav,
      @NonNull SingleContextPoolEpoxyRecyclerView cashoutRlsRecyclerview,
      @NonNull Button transferDoneButton, @NonNull LottieAnimationView transferImage,
      @NonNull ShopperComposeView transferText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cashoutButtons = cashoutButtons;
    this.cashoutNav = cashoutNav;
    this.cashoutRlsRecyclerview = cashoutRlsRecyclerview;
    this.transferDoneButton = transferDoneButton;
    this.transferImage = transferImage;
    this.transferText = transferText;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the rootView argument, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
