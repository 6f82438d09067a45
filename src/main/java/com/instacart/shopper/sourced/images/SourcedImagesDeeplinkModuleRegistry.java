/*
 * Forwards its byte array and string index straight to the BaseRegistry constructor, with no added
 * members.
 */
package com.instacart.shopper.sourced.images;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SourcedImagesDeeplinkModuleRegistry extends BaseRegistry {
  public SourcedImagesDeeplinkModuleRegistry(byte[] arr, String[] index) {
    super(arr,index);
  }
}
