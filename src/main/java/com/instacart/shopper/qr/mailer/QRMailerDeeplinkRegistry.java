/*
 * Forwards a precomputed deep link match table and path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.qr.mailer;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class QRMailerDeeplinkRegistry extends BaseRegistry {
  public QRMailerDeeplinkRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}
