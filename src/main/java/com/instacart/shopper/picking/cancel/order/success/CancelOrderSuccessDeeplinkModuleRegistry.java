package com.instacart.shopper.picking.cancel.order.success;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * This is this module's deeplink entry point.
 */
public final class CancelOrderSuccessDeeplinkModuleRegistry extends BaseRegistry {
  /**
   * Hands both arrays to BaseRegistry unchanged. No matching logic lives here.
   */
  public CancelOrderSuccessDeeplinkModuleRegistry(byte[] padding, String[] array) {
    super(padding, array);
  }
}
