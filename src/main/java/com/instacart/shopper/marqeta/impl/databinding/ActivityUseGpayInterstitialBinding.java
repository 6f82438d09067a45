package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Binds the Google Pay interstitial; getStartedCta is the only Button field, and fields are stored
 * without checks.
 */
public final class ActivityUseGpayInterstitialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button getStartedCta;

  public final RowView useGpayInterstitialMessage;

  /**
   * Typed as ShopperComposeView rather than a text view, so text setters used on other screens'
   * titles do not apply here.
   */
  public final ShopperComposeView useGpayInterstitialTitle;

  public final Toolbar useGpayInterstitialToolbar;

  public ActivityUseGpayInterstitialBinding(ConstraintLayout rootView, Button getStartedCta,
      RowView useGpayInterstitialMessage, ShopperComposeView useGpayInterstitialTitle,
      Toolbar useGpayInterstitialToolbar) {
    this.rootView = rootView;
    this.getStartedCta = getStartedCta;
    this.useGpayInterstitialMessage = useGpayInterstitialMessage;
    this.useGpayInterstitialTitle = useGpayInterstitialTitle;
    this.useGpayInterstitialToolbar = useGpayInterstitialToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
