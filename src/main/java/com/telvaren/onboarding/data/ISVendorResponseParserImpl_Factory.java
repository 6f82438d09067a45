/*
 * Dagger factory: get returns a new ISVendorResponseParserImpl on each call.
 */
package com.telvaren.onboarding.data;

import dagger.internal.Factory;

public final class ISVendorResponseParserImpl_Factory implements Factory<ISVendorResponseParserImpl> {
  @Override
  public ISVendorResponseParserImpl get() {
    return new ISVendorResponseParserImpl();
  }

  /**
   * Holds one shared factory, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final ISVendorResponseParserImpl_Factory INSTANCE = new ISVendorResponseParserImpl_Factory();
  }
}
