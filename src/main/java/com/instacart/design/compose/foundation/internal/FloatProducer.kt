package com.instacart.design.compose.foundation.internal

/**
 * Supplies a float on demand, so an animated value can be read in layout or drawing without
 * recomposing its reader.
 */
fun interface FloatProducer {
    operator fun invoke(): Float
}
