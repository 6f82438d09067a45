package com.instacart.design.compose.molecules.inputs.spec

/**
 * Input heights: 56dp for Standard and 72dp for Large.
 */
enum class InputSize {
    Standard,
    Large
}
