/*
 * Passes a deep-link match index and its regex array unchanged to BaseRegistry, adding no behavior
 * of its own.
 */
package com.instacart.shopper.handoff.verification;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class HandOffVerificationDeeplinkModuleRegistry extends BaseRegistry {
  public HandOffVerificationDeeplinkModuleRegistry(byte[] index, String[] regex) {
    super(index, regex);
  }
}
