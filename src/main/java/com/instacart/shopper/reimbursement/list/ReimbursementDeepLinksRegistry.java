/*
 * Passes the given deep link table and type names straight to BaseRegistry, adding no behaviour of
 * its own.
 */
package com.instacart.shopper.reimbursement.list;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReimbursementDeepLinksRegistry extends BaseRegistry {
  public ReimbursementDeepLinksRegistry(byte[] registry, String[] indexToType) {
      super(registry, indexToType);
  }
}
