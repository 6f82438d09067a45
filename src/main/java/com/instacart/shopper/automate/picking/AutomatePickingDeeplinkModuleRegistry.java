/*
 * Passes encoded deep link entries and activity class names for the automate picking module
 * straight to BaseRegistry.
 */
package com.instacart.shopper.automate.picking;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AutomatePickingDeeplinkModuleRegistry extends BaseRegistry {
  public AutomatePickingDeeplinkModuleRegistry(byte[] deepLinkEntries,
      String[] startActivityDeepLinkClassNames) {
    super(deepLinkEntries, startActivityDeepLinkClassNames);
  }
}
