package com.instacart.shopper.login.landing;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class LoginLandingDeepLinksRegistry extends BaseRegistry {
  /**
   * Both arrays go to BaseRegistry as given; no lookup happens in this class.
   */
  public LoginLandingDeepLinksRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
