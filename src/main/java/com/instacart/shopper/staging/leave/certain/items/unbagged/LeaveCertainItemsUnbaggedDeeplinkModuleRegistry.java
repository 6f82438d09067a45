/*
 * Forwards the byte array and string index to BaseRegistry unchanged; every other behaviour comes
 * from that superclass.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LeaveCertainItemsUnbaggedDeeplinkModuleRegistry extends BaseRegistry {
  public LeaveCertainItemsUnbaggedDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
