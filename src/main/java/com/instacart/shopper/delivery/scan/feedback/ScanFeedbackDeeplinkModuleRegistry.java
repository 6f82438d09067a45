/*
 * Declares a final DeepLinkDispatch registry that hands its idPre bytes and entries strings
 * unchanged to BaseRegistry.
 */
package com.instacart.shopper.delivery.scan.feedback;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ScanFeedbackDeeplinkModuleRegistry extends BaseRegistry {
  public ScanFeedbackDeeplinkModuleRegistry(byte[] idPre, String[] entries) {
    super(idPre, entries);
  }
}
