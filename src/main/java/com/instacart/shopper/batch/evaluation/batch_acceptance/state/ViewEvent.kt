/*
 * Sealed root of view events; non-data subclasses are equal exactly when their classes match, and
 * they hash by class name.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

sealed class ViewEvent {
    override fun equals(other: Any?): Boolean =
        this::class == other?.let { it::class }

    override fun hashCode(): Int =
        this::class.java.name.hashCode()
}
