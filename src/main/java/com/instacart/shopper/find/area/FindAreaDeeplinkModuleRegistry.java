/*
 * A BaseRegistry subclass that forwards both constructor arrays to its superclass unchanged.
 */
package com.instacart.shopper.find.area;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class FindAreaDeeplinkModuleRegistry extends BaseRegistry {
  public FindAreaDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
