/*
 * Deep-link registry whose constructor forwards both arrays to BaseRegistry, which does the
 * matching.
 */
package com.instacart.shopper.checkout.rx;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RxCheckoutDeepLinksRegistry extends BaseRegistry {
  public RxCheckoutDeepLinksRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
