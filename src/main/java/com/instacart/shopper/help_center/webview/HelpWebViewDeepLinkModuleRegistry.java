/*
 * Deep-link registry for DeepLinkDispatch that hands its encoded match data and parameter arrays
 * straight to BaseRegistry.
 */
package com.instacart.shopper.help_center.webview;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class HelpWebViewDeepLinkModuleRegistry extends BaseRegistry {
  public HelpWebViewDeepLinkModuleRegistry(byte[] sourceMapData, String[] parametersData) {
    super(sourceMapData, parametersData);
  }
}
