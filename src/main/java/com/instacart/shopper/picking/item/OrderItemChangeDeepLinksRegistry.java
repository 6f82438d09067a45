/*
 * Hands both constructor arguments, a byte-encoded set of deep link patterns and a string array,
 * to DeepLinkDispatch's BaseRegistry unchanged and adds nothing.
 */
package com.instacart.shopper.picking.item;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class OrderItemChangeDeepLinksRegistry extends BaseRegistry {
  public OrderItemChangeDeepLinksRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}
