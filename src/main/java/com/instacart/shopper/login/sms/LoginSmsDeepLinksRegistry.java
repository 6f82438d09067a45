package com.instacart.shopper.login.sms;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class LoginSmsDeepLinksRegistry extends BaseRegistry {
  /**
   * Passes both arrays to BaseRegistry unchanged, as the other module registries do.
   */
  public LoginSmsDeepLinksRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
