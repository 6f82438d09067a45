/*
 * Hands the given byte array and string index unchanged to BaseRegistry and adds no behaviour of
 * its own.
 */
package com.instacart.shopper.shopping.sequential.batches;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SequentialBatchesIntroDeeplinkModuleRegistry extends BaseRegistry {
  public SequentialBatchesIntroDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
