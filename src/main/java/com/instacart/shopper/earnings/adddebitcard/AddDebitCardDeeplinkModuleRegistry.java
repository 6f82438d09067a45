/*
 * Hands a deep link byte table and its string keys unchanged to DeepLinkDispatch's BaseRegistry.
 */
package com.instacart.shopper.earnings.adddebitcard;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AddDebitCardDeeplinkModuleRegistry extends BaseRegistry {

  public AddDebitCardDeeplinkModuleRegistry(byte[] data, String[] keys) {
    super(data, keys);
  }
}
