package com.instacart.shopper.sourced.images.orientation

/**
 * Wraps only the event callback; handlers such as PrimaryButtonClickHandler send screen events
 * through it.
 */
class SourcedImagesOrientationTransformerImpl(
    @JvmField val events: (SourcedImagesOrientationEvent) -> Unit,
) : SourcedImagesOrientationTransformer
