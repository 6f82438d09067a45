/*
 * Module deep-link registry that adds no behavior; both constructor arrays go directly to
 * BaseRegistry, which performs the lookup.
 */
package com.instacart.shopper.checkout.payment.bypass;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutPaymentBypassDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutPaymentBypassDeeplinkModuleRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
