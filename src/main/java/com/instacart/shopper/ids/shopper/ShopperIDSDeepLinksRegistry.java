/*
 * Deep-link registry for DeepLinkDispatch that hands its match data and parameter arrays straight
 * to BaseRegistry.
 */
package com.instacart.shopper.ids.shopper;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShopperIDSDeepLinksRegistry extends BaseRegistry {
  public ShopperIDSDeepLinksRegistry(byte[] sourceMapData, String[] parametersData) {
    super(sourceMapData, parametersData);
  }
}
