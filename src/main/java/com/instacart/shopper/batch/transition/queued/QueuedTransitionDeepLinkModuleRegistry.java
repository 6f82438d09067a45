/*
 * Declares a deep-link registry whose lookup behavior comes entirely from BaseRegistry.
 */
package com.instacart.shopper.batch.transition.queued;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class QueuedTransitionDeepLinkModuleRegistry extends BaseRegistry {
  public QueuedTransitionDeepLinkModuleRegistry(
      byte[] configuredLegacyDeepLinks,
      String[] configuredWebDeepLinkHosts
  ) {
    // Both arrays pass through to the superclass unchanged.
    super(configuredLegacyDeepLinks, configuredWebDeepLinkHosts);
  }
}
