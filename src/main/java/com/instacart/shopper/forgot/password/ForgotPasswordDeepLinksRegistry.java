/*
 * Only passes its two constructor arguments through to deeplinkdispatch's BaseRegistry
 * constructor.
 */
package com.instacart.shopper.forgot.password;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ForgotPasswordDeepLinksRegistry extends BaseRegistry {
  public ForgotPasswordDeepLinksRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
