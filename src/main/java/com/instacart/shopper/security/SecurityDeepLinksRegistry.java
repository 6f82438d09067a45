/*
 * Hands a deep-link lookup table and its module names to BaseRegistry unchanged, for the security
 * screens.
 */
package com.instacart.shopper.security;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SecurityDeepLinksRegistry extends BaseRegistry {
  public SecurityDeepLinksRegistry(byte[] hashMap, String[] hashMapModuleNames) {
    super(hashMap, hashMapModuleNames);
  }
}
