/*
 * Wraps deeplinkdispatch's BaseRegistry, passing the byte data and string indexes unchanged to its
 * constructor and adding nothing else.
 */
package com.instacart.shopper.partner_pick_breaks;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PartnerPickBreaksDeepLinksRegistry extends BaseRegistry {
  public PartnerPickBreaksDeepLinksRegistry(final byte[] data, final String[] indexes) {
    super(data, indexes);
  }
}
