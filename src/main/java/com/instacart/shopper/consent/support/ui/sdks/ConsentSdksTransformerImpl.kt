/*
 * Implements ConsentSdksTransformer by only holding the events callback it is built with.
 */
package com.instacart.shopper.consent.support.ui.sdks

class ConsentSdksTransformerImpl(
    val events: (ConsentSdksEvent) -> Unit
) : ConsentSdksTransformer
