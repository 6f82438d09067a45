/*
 * Forwards a byte array and a string array unchanged to DeepLinkDispatch's BaseRegistry, adding no
 * behavior of its own.
 */
package com.instacart.shopper.survey.sentiment_drivers;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SentimentDriversDeepLinksRegistry extends BaseRegistry {
  public SentimentDriversDeepLinksRegistry(byte[] serializedShopperDeepLinksNames,
      String[] strings) {
    super(serializedShopperDeepLinksNames, strings);
  }
}
