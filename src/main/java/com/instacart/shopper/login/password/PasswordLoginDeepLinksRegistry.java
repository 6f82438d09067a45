package com.instacart.shopper.login.password;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class PasswordLoginDeepLinksRegistry extends BaseRegistry {
  /**
   * Hands configBits and uriTemplates to BaseRegistry without change.
   */
  public PasswordLoginDeepLinksRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
