/*
 * Passes the encoded options and keys directly to DeepLinkDispatch's BaseRegistry constructor and
 * adds no behavior.
 */
package com.instacart.shopper.picking.stage.bags;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PickingStageBagsDeeplinkModuleRegistry extends BaseRegistry {
  public PickingStageBagsDeeplinkModuleRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
