/*
 * Provides a DeepLinkDispatch registry whose matching data comes from the supplied buffer and
 * strings.
 */
package com.instacart.shopper.communication;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CommunicationDeepLinksRegistry extends BaseRegistry {
  public CommunicationDeepLinksRegistry(byte[] buffer, String[] strings) {
    super(buffer, strings);
  }
}
