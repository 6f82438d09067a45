/*
 * Deep-link registry for DeepLinkDispatch that hands its match data and parameter arrays straight
 * to BaseRegistry.
 */
package com.instacart.shopper.help_center;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class HelpCenterDeepLinksRegistry extends BaseRegistry {
  public HelpCenterDeepLinksRegistry(byte[] sourceMapData, String[] parametersData) {
    super(sourceMapData, parametersData);
  }
}
