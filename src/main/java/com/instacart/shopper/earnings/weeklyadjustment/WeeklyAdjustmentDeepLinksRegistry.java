/*
 * Passes its byte array and string array, untouched, up to DeepLinkDispatch's BaseRegistry.
 */
package com.instacart.shopper.earnings.weeklyadjustment;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class WeeklyAdjustmentDeepLinksRegistry extends BaseRegistry {
  public WeeklyAdjustmentDeepLinksRegistry(byte[] infoMap, String[] strings) {
    super(infoMap, strings);
  }
}
