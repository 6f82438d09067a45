/*
 * Deep link registry; passes its flag bytes and string table unchanged to BaseRegistry.
 */
package com.instacart.shopper.picking.bagstaging;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagStagingDeepLinksRegistry extends BaseRegistry {

  public BagStagingDeepLinksRegistry(byte[] flags, String[] init) {
    super(flags, init);
  }
}
