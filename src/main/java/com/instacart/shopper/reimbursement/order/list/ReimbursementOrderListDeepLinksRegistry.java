/*
 * Forwards a deep link registry table and its index-to-type names unchanged to BaseRegistry.
 */
package com.instacart.shopper.reimbursement.order.list;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReimbursementOrderListDeepLinksRegistry extends BaseRegistry {
  public ReimbursementOrderListDeepLinksRegistry(byte[] registry, String[] indexToType) {
      super(registry, indexToType);
  }
}
