/*
 * Lifecycle hooks for graph creation and destruction, where handling creation is optional.
 */
package com.instacart.shopper.dagger.graph

interface DaggerGraphCallback {

    fun onCreateGraph() { }

    fun onDestroyGraph()

}
