/*
 * Injection contract for CreatePasskeyActivity; parents expose it through passkeyComponent.
 */
package com.instacart.shopper.auth.passkey

interface PasskeyComponent {
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun inject(activity: CreatePasskeyActivity)

    interface Parent {
        fun passkeyComponent(): PasskeyComponent
    }
}
