/*
 * Forwards the byte array and string array it is built with to deeplinkdispatch's BaseRegistry.
 */
package com.instacart.shopper.find.staging.area;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class FindStagingAreaDeeplinkModuleRegistry extends BaseRegistry {
  public FindStagingAreaDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
