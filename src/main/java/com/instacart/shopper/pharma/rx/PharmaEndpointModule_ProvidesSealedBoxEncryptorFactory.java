package com.instacart.shopper.pharma.rx;

import dagger.internal.Factory;

/**
 * Dagger factory for the sealed-box encryptor. get() is typed as Object, so callers see the result
 * without its SodiumSealedBoxEncryptor type.
 */
public final class PharmaEndpointModule_ProvidesSealedBoxEncryptorFactory implements Factory<Object> {
  @Override
  public Object get() {
    // Delegates to the static method, so each get() builds a new encryptor and nothing is cached
    // here.
    return providesSealedBoxEncryptor();
  }

  /**
   * Static, so the same construction can run without a factory instance. Every call wraps
   * DefaultSodiumFactory.INSTANCE in a new SodiumSealedBoxEncryptor.
   */
  public static SodiumSealedBoxEncryptor providesSealedBoxEncryptor() {
    return new SodiumSealedBoxEncryptor(DefaultSodiumFactory.INSTANCE);
  }
}
