/*
 * Only forwards the two constructor arrays to DeepLinkDispatch's BaseRegistry; it defines nothing
 * else.
 */
package com.instacart.shopper.educational.carousel;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EducationalCarouselDeeplinksRegistry extends BaseRegistry {
  public EducationalCarouselDeeplinksRegistry(byte[] infoMap, String[] strings) {
    super(infoMap, strings);
  }
}
