/*
 * Deep-link registry for the shop-only batch orientation module; it hands the alias index bytes
 * and alias strings straight to BaseRegistry's constructor.
 */
package com.instacart.shopper.shop.only.batch.orientation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShopOnlyBatchOrientationDeeplinkModuleRegistry extends BaseRegistry {

  public ShopOnlyBatchOrientationDeeplinkModuleRegistry(
          byte[] deeplinkAliasIndices,
          String[] deeplinkAliasValues
  ) {
    super(deeplinkAliasIndices, deeplinkAliasValues);
  }
}
