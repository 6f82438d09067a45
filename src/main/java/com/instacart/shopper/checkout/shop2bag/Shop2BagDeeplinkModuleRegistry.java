/*
 * Deep-link registry for this module; both constructor arrays go straight to BaseRegistry.
 */
package com.instacart.shopper.checkout.shop2bag;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class Shop2BagDeeplinkModuleRegistry extends BaseRegistry {
  public Shop2BagDeeplinkModuleRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
