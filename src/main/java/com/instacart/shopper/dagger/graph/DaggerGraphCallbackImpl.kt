/*
 * Passes each graph lifecycle event on to every callback in the set, in the set's iteration order.
 */
package com.instacart.shopper.dagger.graph

import com.google.common.collect.ImmutableSet

class DaggerGraphCallbackImpl(
    val callbacks: ImmutableSet<DaggerGraphCallback>
) : DaggerGraphCallback {

    override fun onCreateGraph() {
        callbacks.forEach { it.onCreateGraph() }
    }

    override fun onDestroyGraph() {
        callbacks.forEach { it.onDestroyGraph() }
    }

}
