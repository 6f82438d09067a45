/*
 * Hands an encoded deep link entry table and its info strings to BaseRegistry.
 */
package com.instacart.shopper.partner_pick;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PartnerPickDeepLinksRegistry extends BaseRegistry {
  public PartnerPickDeepLinksRegistry(byte[] deepLinkEntryList, String[] infos) {
    super(deepLinkEntryList, infos);
  }
}
