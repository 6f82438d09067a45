/*
 * Passes encoded deep link entries and activity class names for the locate module straight to
 * BaseRegistry.
 */
package com.instacart.shopper.automate.locate;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LocateDeeplinkModuleRegistry extends BaseRegistry {
  public LocateDeeplinkModuleRegistry(byte[] deepLinkEntries,
      String[] startActivityDeepLinkClassNames) {
    super(deepLinkEntries, startActivityDeepLinkClassNames);
  }
}
