/*
 * Hands a deep link match table and its index-to-type names unchanged to the deeplinkdispatch
 * BaseRegistry, which performs all matching.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReimbursementEditAmountDeeplinkModuleRegistry extends BaseRegistry {
  public ReimbursementEditAmountDeeplinkModuleRegistry(byte[] registry, String[] indexToType) {
      super(registry, indexToType);
  }
}
