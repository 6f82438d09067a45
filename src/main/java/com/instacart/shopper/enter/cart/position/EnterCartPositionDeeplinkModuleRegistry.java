/*
 * Passes the given byte array and string array unchanged to deeplinkdispatch's BaseRegistry and
 * adds nothing else.
 */
package com.instacart.shopper.enter.cart.position;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EnterCartPositionDeeplinkModuleRegistry extends BaseRegistry {
  public EnterCartPositionDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
