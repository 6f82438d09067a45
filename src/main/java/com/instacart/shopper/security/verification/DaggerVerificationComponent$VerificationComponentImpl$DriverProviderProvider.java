package com.instacart.shopper.security.verification;

import com.instacart.shopper.data.driver.DriverProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads DriverProvider from the parent on every get(). No value is kept between calls.
 */
public final class DaggerVerificationComponent$VerificationComponentImpl$DriverProviderProvider implements Provider {
  public final VerificationComponentParent verificationComponentParent;

  public DaggerVerificationComponent$VerificationComponentImpl$DriverProviderProvider(
      VerificationComponentParent verificationComponentParent) {
    this.verificationComponentParent = verificationComponentParent;
  }

  @Override
  public final Object get() {
    DriverProvider provider = verificationComponentParent.driverProvider();
    // Throws immediately if the parent returns null, so consumers never receive a null
    // DriverProvider.
    Preconditions.checkNotNullFromComponent(provider);
    return provider;
  }
}
