/*
 * Registers deep links with DeepLinkDispatch by passing both constructor arguments unchanged to
 * BaseRegistry.
 */
package com.instacart.shopper.checkout.bypass.scan_code;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ScanCodeDeeplinkModuleRegistry extends BaseRegistry {
  public ScanCodeDeeplinkModuleRegistry(byte[] schemeHashTable, String[] bundleArray) {
    super(schemeHashTable, bundleArray);
  }
}
