/*
 * Wraps DeeplinkDispatch's BaseRegistry; the constructor passes its byte and string tables to
 * super with no other work.
 */
package com.instacart.shopper.delivery.delivered;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AlreadyDeliveredDeeplinkModuleRegistry extends BaseRegistry {
  public AlreadyDeliveredDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
