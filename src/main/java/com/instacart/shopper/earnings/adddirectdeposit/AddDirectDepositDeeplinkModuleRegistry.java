/*
 * Forwards raw deep link data and matching keys to BaseRegistry with no logic of its own.
 */
package com.instacart.shopper.earnings.adddirectdeposit;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AddDirectDepositDeeplinkModuleRegistry extends BaseRegistry {

  public AddDirectDepositDeeplinkModuleRegistry(byte[] data, String[] keys) {
    super(data, keys);
  }
}
