/*
 * Passes its deep link byte data and string keys straight to BaseRegistry.
 */
package com.instacart.shopper.earnings.cashout;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class InstantCashoutDeepLinksRegistry extends BaseRegistry {

  public InstantCashoutDeepLinksRegistry(byte[] data, String[] keys) {
    super(data, keys);
  }
}
