/*
 * Supplies BaseRegistry with the byte array and string index it is constructed with, and nothing
 * more.
 */
package com.instacart.shopper.staging.count.bags.and.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StagingCountBagsAndItemsDeeplinkModuleRegistry extends BaseRegistry {
  public StagingCountBagsAndItemsDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
