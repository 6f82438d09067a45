/*
 * Adds no logic; both constructor arrays go straight to DeepLinkDispatch's BaseRegistry
 * superclass.
 */
package com.instacart.shopper.earnings.week;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EarningsWeeklyDeepLinksRegistry extends BaseRegistry {
  public EarningsWeeklyDeepLinksRegistry(byte[] infoMap, String[] strings) {
    super(infoMap, strings);
  }
}
