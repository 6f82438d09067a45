/*
 * Outside the idle state, invokes each pending pair's callback with the pair's first value.
 */
package com.alvotia.internal

internal class PendingEventsChecker(private val state: PendingEventsHolder) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        when (state.sdkState) {
            is IdleState -> {}
            else -> state.pending.forEach { pair -> pair.second(pair.first) }
        }
    }
}
