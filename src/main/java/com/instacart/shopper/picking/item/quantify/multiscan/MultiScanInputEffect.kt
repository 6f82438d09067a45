/*
 * Lists the one-shot effects of multiscan input as a sealed hierarchy. The base class compares
 * instances by runtime class only, so any two instances of the same subclass are equal.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

sealed class MultiScanInputEffect {
    /**
     * Error(a) equals Error(b) even when the throwables differ, because fields are ignored here.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * Uses the class name as the hash, so the hash agrees with the class-only equality.
     */
    override fun hashCode(): Int = javaClass.name.hashCode()

    class Exit : MultiScanInputEffect()
    class ValidationFailed : MultiScanInputEffect()
    class Error(val throwable: Throwable?) : MultiScanInputEffect()

    class NavigateNext : MultiScanInputEffect()
    class InitialInputFocus : MultiScanInputEffect()

    /**
     * Compares and hashes by its constant orientationId, so every instance is equal to every
     * other.
     */
    class ShowOrientation : MultiScanInputEffect() {
        val orientationId = "scannable_weighted_item"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowOrientation) return false

            if (orientationId != other.orientationId) return false

            return true
        }

        override fun hashCode(): Int {
            return orientationId.hashCode()
        }

        override fun toString(): String {
            return "ShowOrientation(orientationId=$orientationId)"
        }
    }
}
