/*
 * Registers deep links with DeepLinkDispatch by forwarding the scheme hash table and bundle array
 * unchanged to BaseRegistry's constructor.
 */
package com.instacart.shopper.checkout.interventions.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutInterventionsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutInterventionsDeeplinkModuleRegistry(byte[] schemeHashTable,
      String[] bundleArray) {
    super(schemeHashTable, bundleArray);
  }
}
