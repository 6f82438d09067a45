/*
 * A sealed BaseRegistry subclass whose constructor forwards the length table and class table
 * directly to the superclass.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ConfirmDeeplinkModuleRegistry extends BaseRegistry {
  public ConfirmDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
