/*
 * Forwards the encoded options bytes and keys directly to DeepLinkDispatch's BaseRegistry and adds
 * no behavior.
 */
package com.instacart.shopper.picking.utils;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PickingUtilsDeeplinkModuleRegistry extends BaseRegistry {
  public PickingUtilsDeeplinkModuleRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
