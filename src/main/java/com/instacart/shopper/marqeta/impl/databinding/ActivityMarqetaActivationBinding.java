package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Binds the activation screen's views; every field is final and is stored by the constructor
 * without null checks.
 */
public final class ActivityMarqetaActivationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TopNavigationLayout activateCardAppBar;

  public final SectionView headerInfo;

  public final Input paymentCardNumber;

  public final Input paymentCardSecurityCode;

  public final Button paymentContinueButton;

  public ActivityMarqetaActivationBinding(LinearLayout rootView,
      TopNavigationLayout activateCardAppBar, SectionView headerInfo, Input paymentCardNumber,
      Input paymentCardSecurityCode, Button paymentContinueButton) {
    this.rootView = rootView;
    this.activateCardAppBar = activateCardAppBar;
    this.headerInfo = headerInfo;
    this.paymentCardNumber = paymentCardNumber;
    this.paymentCardSecurityCode = paymentCardSecurityCode;
    this.paymentContinueButton = paymentContinueButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
