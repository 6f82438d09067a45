/*
 * Builds a new LazySodium instance on the Android native binding each time it is invoked.
 */
package com.instacart.shopper.pharma.rx

import com.goterl.lazysodium.LazySodium
import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.SodiumAndroid

internal object DefaultSodiumFactory : () -> LazySodium {
    override fun invoke(): LazySodium =
        LazySodiumAndroid(SodiumAndroid())
}
