/*
 * A deep link registry that passes its length table and string pool unchanged to BaseRegistry.
 */
package com.instacart.shopper.fullscreen_takeover;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class FullscreenMessageDeeplinksRegistry extends BaseRegistry {
  public FullscreenMessageDeeplinksRegistry(
      byte[] lengths, String[] stringPool) {
    super(lengths, stringPool);
  }
}
