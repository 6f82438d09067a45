/*
 * Hands both constructor arguments straight to BaseRegistry and adds no state or methods of its
 * own.
 */
package com.instacart.shopper.staging.organize.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StagingOrganizeItemsDeeplinkModuleRegistry extends BaseRegistry {
  public StagingOrganizeItemsDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
