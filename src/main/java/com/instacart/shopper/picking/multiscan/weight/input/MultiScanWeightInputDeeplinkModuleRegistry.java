/*
 * Forwards a deep link match index and string pool straight to BaseRegistry, with no logic of its
 * own.
 */
package com.instacart.shopper.picking.multiscan.weight.input;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MultiScanWeightInputDeeplinkModuleRegistry extends BaseRegistry {
  public MultiScanWeightInputDeeplinkModuleRegistry(byte[] matchIndex, String[] stringPool) {
    super(matchIndex, stringPool);
  }
}
