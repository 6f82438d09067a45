/*
 * Deep link registry that passes its encoded match data and string table unchanged to
 * DeepLinkDispatch's BaseRegistry, which does all the matching.
 */
package com.instacart.telvaren.v2.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class OneOffShopperAppDeepLinksRegistry extends BaseRegistry {
  public OneOffShopperAppDeepLinksRegistry(byte[] bytecode, String[] bytes) {
    super(bytecode, bytes);
  }
}
