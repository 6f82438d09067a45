/*
 * Forwards the encoded options bytes and key strings unchanged to DeepLinkDispatch's BaseRegistry
 * and defines no logic of its own.
 */
package com.instacart.shopper.picking.specific.replacement;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SpecificReplacementDeeplinkModuleRegistry extends BaseRegistry {
  public SpecificReplacementDeeplinkModuleRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
