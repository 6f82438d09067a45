package com.instacart.shopper.map.with.marker.only;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Registry containing all deep links found during compile time.
 */
public final class MapWithMarkerOnlyDeeplinkModuleRegistry extends BaseRegistry {
  /**
   * Hands both arrays to BaseRegistry unchanged, as the other module registries do.
   */
  public MapWithMarkerOnlyDeeplinkModuleRegistry(byte[] configBits, String[] uriTemplates) {
    super(configBits, uriTemplates);
  }
}
