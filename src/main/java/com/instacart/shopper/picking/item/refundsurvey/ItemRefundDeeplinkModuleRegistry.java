/*
 * Forwards a prebuilt match index and path segment replacements unchanged to the deep link
 * registry base.
 */
package com.instacart.shopper.picking.item.refundsurvey;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemRefundDeeplinkModuleRegistry extends BaseRegistry {
  public ItemRefundDeeplinkModuleRegistry(byte[] matchIndex, String[] pathSegmentReplacements) {
    super(matchIndex, pathSegmentReplacements);
  }
}
