/*
 * Extends BaseRegistry without adding behavior; whatever length and class tables the caller
 * supplies reach the superclass untouched.
 */
package com.instacart.shopper.delivery.gather.bags;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class GatherItemsDeeplinkModuleRegistry extends BaseRegistry {
  public GatherItemsDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
