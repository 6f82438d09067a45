/*
 * Declares a final BaseRegistry subclass; all lookup behaviour comes from the superclass, fed
 * these two arrays.
 */
package com.instacart.shopper.delivery.scan;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryScanDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryScanDeeplinkModuleRegistry(byte[] idPre, String[] entries) {
    super(idPre, entries);
  }
}
