package com.instacart.shopper.login.email;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class LoginEmailDeepLinksRegistry extends BaseRegistry {
  /**
   * Passes both arrays to BaseRegistry unchanged; this class adds no matching logic of its own.
   */
  public LoginEmailDeepLinksRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
