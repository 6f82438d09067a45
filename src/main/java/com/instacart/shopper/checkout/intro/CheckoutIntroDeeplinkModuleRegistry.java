/*
 * Registers deep links with DeepLinkDispatch by passing both constructor arguments unchanged to
 * BaseRegistry.
 */
package com.instacart.shopper.checkout.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutIntroDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutIntroDeeplinkModuleRegistry(byte[] schemeHashTable, String[] bundleArray) {
    super(schemeHashTable, bundleArray);
  }
}
