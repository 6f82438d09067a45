/*
 * Registers the dynamic selfie-check deep links by passing the lookup table and module names
 * unchanged to BaseRegistry.
 */
package com.instacart.shopper.selfie_checks.dynamic.di;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DynamicSelfieCheckDeepLinksRegistry extends BaseRegistry {
  public DynamicSelfieCheckDeepLinksRegistry(byte[] hashMap, String[] hashMapModuleNames) {
    super(hashMap, hashMapModuleNames);
  }
}
