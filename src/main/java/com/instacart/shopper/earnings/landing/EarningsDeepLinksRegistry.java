/*
 * Hands its byte data and URI host array unchanged to BaseRegistry, adding nothing of its own.
 */
package com.instacart.shopper.earnings.landing;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EarningsDeepLinksRegistry extends BaseRegistry {
  public EarningsDeepLinksRegistry(byte[] data, String[] uriHost) {
    super(data, uriHost);
  }
}
