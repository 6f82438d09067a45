/*
 * Only passes its byte array and string index to BaseRegistry; everything else is inherited.
 */
package com.instacart.shopper.sourced.images.orientation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SourcedImagesOrientationDeeplinkModuleRegistry extends BaseRegistry {
  public SourcedImagesOrientationDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
