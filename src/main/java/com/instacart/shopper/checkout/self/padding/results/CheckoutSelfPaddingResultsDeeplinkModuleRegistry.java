/*
 * Registry of this module's deep links, built entirely by BaseRegistry from the index bytes and
 * entry class names it is given.
 */
package com.instacart.shopper.checkout.self.padding.results;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutSelfPaddingResultsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutSelfPaddingResultsDeeplinkModuleRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
