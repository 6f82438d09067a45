package com.instacart.shopper.ids.bottom.sheet

/**
 * The defaults give equal resistance strength at both ends.
 */
internal data class ResistanceConfig(
    /** Basis value of the resistance calculation. */
    val basis: Float,
    /** Factor controlling the resistance strength when the bottom sheet has reached minimum value. */
    val factorAtMin: Float = 10f,
    /** Factor controlling the resistance strength when the bottom sheet has reached maximum value. */
    val factorAtMax: Float = 10f,
)
