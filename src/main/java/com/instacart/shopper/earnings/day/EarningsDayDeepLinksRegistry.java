/*
 * Deep-link registry that passes its index bytes and key strings straight to BaseRegistry.
 */
package com.instacart.shopper.earnings.day;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EarningsDayDeepLinksRegistry extends BaseRegistry {
  public EarningsDayDeepLinksRegistry(byte[] index, String[] keys) {
    super(index, keys);
  }
}
