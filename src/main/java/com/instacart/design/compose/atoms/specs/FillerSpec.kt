package com.instacart.design.compose.atoms.specs

/**
 * Which way a [com.instacart.design.compose.atoms.Filler] stretches: [W] across the full width.
 */
enum class FillerSpec {
    W
}
