/*
 * Hands the byte array and string array straight to DeepLinkDispatch's BaseRegistry, adding no
 * logic of its own.
 */
package com.instacart.shopper.schedule.deeplinks;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ScheduleDeeplinksRegistry extends BaseRegistry {
  public ScheduleDeeplinksRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
