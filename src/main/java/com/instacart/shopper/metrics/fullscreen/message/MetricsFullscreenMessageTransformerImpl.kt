/*
 * Holds an IdsTransformerImpl in a public read-only property and declares nothing else.
 */
package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class MetricsFullscreenMessageTransformerImpl(
    val idsTransformer: IdsTransformerImpl
)
