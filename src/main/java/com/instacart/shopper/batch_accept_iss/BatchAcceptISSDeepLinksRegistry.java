/*
 * Defines another registry with no logic of its own, relying wholly on BaseRegistry.
 */
package com.instacart.shopper.batch_accept_iss;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BatchAcceptISSDeepLinksRegistry extends BaseRegistry {
  public BatchAcceptISSDeepLinksRegistry(
      byte[] configuredLegacyDeepLinks,
      String[] configuredWebDeepLinkHosts
  ) {
    // Arguments are forwarded as given, with no checks here.
    super(configuredLegacyDeepLinks, configuredWebDeepLinkHosts);
  }
}
