/*
 * Passes the given byte and string tables unchanged to DeeplinkDispatch's BaseRegistry and adds
 * nothing else.
 */
package com.instacart.shopper.images;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ImagesDeeplinkModuleRegistry extends BaseRegistry {
  public ImagesDeeplinkModuleRegistry(byte[] bitMasks, String[] uriMasks) {
    super(bitMasks, uriMasks);
  }
}
