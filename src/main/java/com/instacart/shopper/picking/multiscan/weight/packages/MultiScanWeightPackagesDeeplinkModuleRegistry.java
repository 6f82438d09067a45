/*
 * Passes the given match index and string pool to BaseRegistry unchanged; the class adds no other
 * members.
 */
package com.instacart.shopper.picking.multiscan.weight.packages;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MultiScanWeightPackagesDeeplinkModuleRegistry extends BaseRegistry {
  public MultiScanWeightPackagesDeeplinkModuleRegistry(byte[] matchIndex, String[] stringPool) {
    super(matchIndex, stringPool);
  }
}
