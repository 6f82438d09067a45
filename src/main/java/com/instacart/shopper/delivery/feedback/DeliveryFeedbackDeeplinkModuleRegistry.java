/*
 * Gives BaseRegistry a final concrete type; all table handling stays in the superclass, which
 * receives both arrays as given.
 */
package com.instacart.shopper.delivery.feedback;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryFeedbackDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryFeedbackDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
