package com.instacart.design.internal

/**
 * Renders a model into the views it belongs to.
 */
fun interface Renderer<T> {
    operator fun invoke(model: T)
}
