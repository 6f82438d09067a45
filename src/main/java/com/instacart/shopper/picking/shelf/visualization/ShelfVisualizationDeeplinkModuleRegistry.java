/*
 * Hands the encoded options bytes and key strings straight to DeepLinkDispatch's BaseRegistry and
 * adds no behavior.
 */
package com.instacart.shopper.picking.shelf.visualization;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShelfVisualizationDeeplinkModuleRegistry extends BaseRegistry {
  public ShelfVisualizationDeeplinkModuleRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
