/*
 * Provides a DeepLinkDispatch registry whose matching data comes entirely from the supplied buffer
 * and strings.
 */
package com.instacart.shopper.checkout.verify.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutVerifyItemsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutVerifyItemsDeeplinkModuleRegistry(byte[] buffer, String[] strings) {
    super(buffer, strings);
  }
}
