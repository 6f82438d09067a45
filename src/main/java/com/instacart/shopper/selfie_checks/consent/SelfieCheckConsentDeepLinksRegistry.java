/*
 * Passes the selfie-check consent deep-link table and module names unchanged to BaseRegistry.
 */
package com.instacart.shopper.selfie_checks.consent;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SelfieCheckConsentDeepLinksRegistry extends BaseRegistry {
  public SelfieCheckConsentDeepLinksRegistry(byte[] hashMap, String[] hashMapModuleNames) {
    super(hashMap, hashMapModuleNames);
  }
}
