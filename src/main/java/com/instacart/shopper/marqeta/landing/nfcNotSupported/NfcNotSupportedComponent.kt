/*
 * Exposes the intent provider that the NFC-not-supported activity takes from its Parent during
 * injection.
 */
package com.instacart.shopper.marqeta.landing.nfcNotSupported

import com.instacart.shopper.navigation.DefaultIntentProvider

interface NfcNotSupportedComponent {
    fun intentProvider(): DefaultIntentProvider

    interface Parent {
        fun nfcNotSupportedComponent(): NfcNotSupportedComponent
    }
}
