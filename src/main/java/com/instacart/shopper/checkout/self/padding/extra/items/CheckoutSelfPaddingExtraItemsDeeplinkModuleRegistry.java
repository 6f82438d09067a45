/*
 * Deep-link registry for this module; it adds nothing beyond passing the index bytes and entry
 * class names to BaseRegistry.
 */
package com.instacart.shopper.checkout.self.padding.extra.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutSelfPaddingExtraItemsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutSelfPaddingExtraItemsDeeplinkModuleRegistry(byte[] indexMap,
      String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
