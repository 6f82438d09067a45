/*
 * Passes the settings deep-link lookup table and module names unchanged to BaseRegistry.
 */
package com.instacart.shopper.settings.impl;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SettingsDeepLinksRegistry extends BaseRegistry {
  public SettingsDeepLinksRegistry(byte[] hashMap, String[] hashMapModuleNames) {
    super(hashMap, hashMapModuleNames);
  }
}
