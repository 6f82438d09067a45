/*
 * Declares a factory that builds the transformer implementation from a callback that receives
 * screen events.
 */
package com.instacart.shopper.sourced.images.orientation

interface SourcedImagesOrientationTransformer {

    fun interface Factory {
        fun create(events: (SourcedImagesOrientationEvent) -> Unit): SourcedImagesOrientationTransformerImpl
    }
}
