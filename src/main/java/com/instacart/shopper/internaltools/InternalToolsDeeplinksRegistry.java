/*
 * A BaseRegistry subclass that forwards its byte mask and URI mask arrays to the superclass
 * constructor untouched.
 */
package com.instacart.shopper.internaltools;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class InternalToolsDeeplinksRegistry extends BaseRegistry {
  public InternalToolsDeeplinksRegistry(byte[] bitMasks, String[] uriMasks) {
    super(bitMasks, uriMasks);
  }
}
