/*
 * Holds a composite text spec together with a redirect deeplink string.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.composite_text.CompositeTextSpec

data class FailureResolution(
    val text: CompositeTextSpec,
    val redirectDeeplink: String,
)
