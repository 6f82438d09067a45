/*
 * Forwards a byte array and a string array unchanged to DeepLinkDispatch's BaseRegistry; the
 * subclass adds no behavior of its own.
 */
package com.instacart.shopper.store_status;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StoreStatusDeepLinksRegistry extends BaseRegistry {
  public StoreStatusDeepLinksRegistry(byte[] serializedShopperDeepLinksNames,
      String[] strings) {
    super(serializedShopperDeepLinksNames, strings);
  }
}
