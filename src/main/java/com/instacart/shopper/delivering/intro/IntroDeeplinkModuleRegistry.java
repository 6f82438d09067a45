/*
 * A BaseRegistry subclass; route matching is entirely inherited from the library.
 */
package com.instacart.shopper.delivering.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class IntroDeeplinkModuleRegistry extends BaseRegistry {
  public IntroDeeplinkModuleRegistry(byte[] index, String[] registry) {
    // Both arrays go to the superclass exactly as passed in.
    super(index, registry);
  }
}
