/*
 * Subclasses DeeplinkDispatch's BaseRegistry as a final type, handing both constructor arrays
 * unchanged to the superclass constructor.
 */
package com.instacart.shopper.delivery.alcohol.refund;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AlcoholRefundDeeplinkModuleRegistry extends BaseRegistry {
  public AlcoholRefundDeeplinkModuleRegistry(
      byte[] lengthTable, String[] classTable) {

    super(lengthTable, classTable);
  }
}
