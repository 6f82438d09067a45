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
