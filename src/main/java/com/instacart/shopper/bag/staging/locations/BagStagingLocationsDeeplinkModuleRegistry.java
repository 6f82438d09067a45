/*
 * Hands a deep-link index and its URI patterns unchanged to DeepLinkDispatch's BaseRegistry.
 */
package com.instacart.shopper.bag.staging.locations;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagStagingLocationsDeeplinkModuleRegistry extends BaseRegistry {
  public BagStagingLocationsDeeplinkModuleRegistry(byte[] index, String[] patterns) {
    super(index, patterns);
  }
}
