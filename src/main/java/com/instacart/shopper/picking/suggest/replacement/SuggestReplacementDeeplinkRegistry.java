/*
 * Hands its encoded options and key strings unchanged to DeepLinkDispatch's BaseRegistry and
 * defines no other logic.
 */
package com.instacart.shopper.picking.suggest.replacement;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SuggestReplacementDeeplinkRegistry extends BaseRegistry {
  public SuggestReplacementDeeplinkRegistry(byte[] options, String[] keys) {
    super(options, keys);
  }
}
