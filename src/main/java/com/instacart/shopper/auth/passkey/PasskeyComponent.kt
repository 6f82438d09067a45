package com.instacart.shopper.auth.passkey

/**
 * Hosts implement Parent to supply this component to the passkey screens.
 */
interface PasskeyComponent {
    interface Parent {
        fun passkeyComponent(): PasskeyComponent
    }
}
