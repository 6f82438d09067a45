/*
 * Passes its byte array and string index unchanged to BaseRegistry; the class declares no other
 * members.
 */
package com.instacart.shopper.staging.add.bag.locations;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StagingAddBagLocationsDeeplinkModuleRegistry extends BaseRegistry {
  public StagingAddBagLocationsDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
