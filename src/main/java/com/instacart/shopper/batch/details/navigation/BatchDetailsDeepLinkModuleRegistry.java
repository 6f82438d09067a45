/*
 * Registry subclass whose constructor forwards the expected byte array and excluded strings
 * directly to BaseRegistry.
 */
package com.instacart.shopper.batch.details.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BatchDetailsDeepLinkModuleRegistry extends BaseRegistry {
  public BatchDetailsDeepLinkModuleRegistry(byte[] expected, String[] excluded) {
    super(expected, excluded);
  }
}
