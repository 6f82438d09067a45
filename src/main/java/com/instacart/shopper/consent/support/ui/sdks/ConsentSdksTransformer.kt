/*
 * Builds the transformer around the callback it uses to report events.
 */
package com.instacart.shopper.consent.support.ui.sdks

interface ConsentSdksTransformer {
    fun interface Factory {
        fun create(callback: (ConsentSdksEvent) -> Unit): ConsentSdksTransformerImpl
    }
}
