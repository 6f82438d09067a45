/*
 * Concrete DeeplinkDispatch registry type that keeps no fields and delegates both constructor
 * tables straight to BaseRegistry.
 */
package com.instacart.shopper.delivery.feedback.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class FeedbackIntroDeeplinkModuleRegistry extends BaseRegistry {
  public FeedbackIntroDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}
