package com.instacart.shopper.marqeta;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class MarqetaDeepLinksRegistry extends BaseRegistry {
  /**
   * Passes configBits and uriTemplates to BaseRegistry without change.
   */
  public MarqetaDeepLinksRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
