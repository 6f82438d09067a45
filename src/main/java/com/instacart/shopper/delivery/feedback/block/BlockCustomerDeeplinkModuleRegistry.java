/*
 * Final BaseRegistry subclass: the constructor adds no state and simply forwards its two table
 * arrays to the superclass.
 */
package com.instacart.shopper.delivery.feedback.block;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BlockCustomerDeeplinkModuleRegistry extends BaseRegistry {
  public BlockCustomerDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
