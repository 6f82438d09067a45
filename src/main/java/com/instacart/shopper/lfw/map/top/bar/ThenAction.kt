package com.instacart.shopper.lfw.map.top.bar

/**
 * Runs first, then next. If first throws, next never runs.
 */
private class ThenAction(
    private val first: () -> Unit,
    private val next: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first.invoke()
        next.invoke()
    }
}

/**
 * This action, then [next]: the form the top bar wraps each click in.
 */
internal fun (() -> Unit).then(next: () -> Unit): () -> Unit = ThenAction(this, next)
