/*
 * Only forwards its byte array and string index to BaseRegistry, declaring nothing further.
 */
package com.instacart.shopper.staging.print.labels;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StagingPrintLabelsDeeplinkModuleRegistry extends BaseRegistry {
  public StagingPrintLabelsDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
