/*
 * Holds the screen state. By default it is loading, with no error and no content.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class SourcedImagesOrientationState(
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val content: SourcedImagesOrientationContent? = null,
)
