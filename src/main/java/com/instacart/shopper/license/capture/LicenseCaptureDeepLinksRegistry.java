/*
 * DeepLinkDispatch registry whose constructor forwards the given match index and string array to
 * BaseRegistry unchanged.
 */
package com.instacart.shopper.license.capture;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LicenseCaptureDeepLinksRegistry extends BaseRegistry {
  public LicenseCaptureDeepLinksRegistry(byte[] matchIndex, String[] uriMappingsAndHandlerPairs) {
    super(matchIndex, uriMappingsAndHandlerPairs);
  }
}
