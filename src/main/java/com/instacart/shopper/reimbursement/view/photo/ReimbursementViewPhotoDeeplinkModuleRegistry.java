/*
 * Delegates its deep link match table and type-name array directly to BaseRegistry without further
 * processing.
 */
package com.instacart.shopper.reimbursement.view.photo;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReimbursementViewPhotoDeeplinkModuleRegistry extends BaseRegistry {
  public ReimbursementViewPhotoDeeplinkModuleRegistry(byte[] registry, String[] indexToType) {
      super(registry, indexToType);
  }
}
