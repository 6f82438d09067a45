/*
 * Hands its encoded bit set and entry strings straight to the deeplinkdispatch BaseRegistry and
 * adds no behavior.
 */
package com.instacart.shopper.onboarding.comeback.promotion;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ComebackPromotionDeeplinkRegistry extends BaseRegistry {
  public ComebackPromotionDeeplinkRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}
