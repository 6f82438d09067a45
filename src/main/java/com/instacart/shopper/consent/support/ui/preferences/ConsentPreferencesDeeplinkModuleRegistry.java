/*
 * Builds this module's deep link registry by passing the URI hash and URIs straight to
 * BaseRegistry.
 */
package com.instacart.shopper.consent.support.ui.preferences;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ConsentPreferencesDeeplinkModuleRegistry extends BaseRegistry {
  public ConsentPreferencesDeeplinkModuleRegistry(byte[] uriHash, String[] uris) {
    super(uriHash, uris);
  }
}
