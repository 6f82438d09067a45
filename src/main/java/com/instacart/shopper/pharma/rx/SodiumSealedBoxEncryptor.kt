/*
 * Stores a factory and creates its LazySodium instance only on first access.
 */
package com.instacart.shopper.pharma.rx

import com.goterl.lazysodium.LazySodium

class SodiumSealedBoxEncryptor(
  val sodiumFactory: () -> LazySodium
) {

  val sodium by lazy { sodiumFactory() }
}
