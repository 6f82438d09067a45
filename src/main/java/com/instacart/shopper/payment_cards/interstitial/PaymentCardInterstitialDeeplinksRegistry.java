/*
 * Extends DeepLinkDispatch's BaseRegistry for the payment card interstitial, passing the root
 * index JSON bytes and the nested index class names unchanged to its constructor.
 */
package com.instacart.shopper.payment_cards.interstitial;

import com.airbnb.deeplinkdispatch.BaseRegistry;

import org.jetbrains.annotations.NotNull;

public final class PaymentCardInterstitialDeeplinksRegistry extends BaseRegistry {
  public PaymentCardInterstitialDeeplinksRegistry(@NotNull byte[] rootIndexJsonBytes,
      @NotNull String[] nestedIndicesArrayClassNames) {
    super(rootIndexJsonBytes, nestedIndicesArrayClassNames);
  }
}
