package com.instacart.shopper.sourced.images.orientation

interface SourcedImagesOrientationTransformer {

    fun interface Factory {
        /**
         * Each created transformer receives this action callback.
         */
        fun create(transform: (SourcedImagesOrientationAction) -> Boolean): SourcedImagesOrientationTransformerImpl
    }
}
