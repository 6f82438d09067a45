/*
 * Passes a prebuilt match index and path segment replacements straight to the deep link registry
 * base.
 */
package com.instacart.shopper.picking.item.quantify.multiscan.deeplinks;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MultiScanDeepLinksRegistry extends BaseRegistry {
  public MultiScanDeepLinksRegistry(byte[] matchIndex, String[] pathSegmentReplacements) {
    super(matchIndex, pathSegmentReplacements);
  }
}
