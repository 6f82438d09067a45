// Stands in for the device-signal SDK's KeyStoreHelper: the Android keystore and the creation of the
// SDK's AES key in it. Where there is no Android keystore (as on the JVM host) there is no keystore
// and no key is made.
package com.alvotia.internal

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator

class KeyStoreHelper {
    val keyStore: KeyStore? = runCatching { KeyStore.getInstance(ANDROID_KEY_STORE) }.getOrNull()

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"

        /** Makes a new AES/CBC/PKCS7 key under [alias], replacing any key there; a failure makes none. */
        @JvmStatic
        fun createKey(helper: KeyStoreHelper, alias: String) {
            if (helper.keyStore == null) return
            runCatching {
                val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                generator.init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
                generator.generateKey()
            }
        }
    }
}
