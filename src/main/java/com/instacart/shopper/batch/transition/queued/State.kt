/*
 * Holds only a loading flag, which defaults to true when not given.
 */
package com.instacart.shopper.batch.transition.queued

data class State(val isLoading: Boolean = true)
