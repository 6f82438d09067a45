/*
 * Forwards its byte and string arrays unchanged to deeplinkdispatch's BaseRegistry superclass.
 */
package com.instacart.shopper.french.check;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class FrenchCheckDeepLinksRegistry extends BaseRegistry {
  public FrenchCheckDeepLinksRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
