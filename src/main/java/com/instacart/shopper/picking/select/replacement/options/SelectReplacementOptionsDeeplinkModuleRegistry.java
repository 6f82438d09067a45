/*
 * Passes the given encoded options bytes and key strings unchanged to DeepLinkDispatch's
 * BaseRegistry and adds no logic of its own.
 */
package com.instacart.shopper.picking.select.replacement.options;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SelectReplacementOptionsDeeplinkModuleRegistry extends BaseRegistry {
  public SelectReplacementOptionsDeeplinkModuleRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
