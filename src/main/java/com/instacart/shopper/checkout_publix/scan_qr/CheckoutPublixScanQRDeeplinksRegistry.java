/*
 * Provides a DeepLinkDispatch registry whose matching data comes entirely from the supplied buffer
 * and strings.
 */
package com.instacart.shopper.checkout_publix.scan_qr;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutPublixScanQRDeeplinksRegistry extends BaseRegistry {
  public CheckoutPublixScanQRDeeplinksRegistry(byte[] buffer, String[] strings) {
    super(buffer, strings);
  }
}
