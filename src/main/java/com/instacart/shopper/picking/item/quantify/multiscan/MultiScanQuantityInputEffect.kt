/*
 * One-shot effects for the multi-scan quantity input flow. Most subclasses carry no data, so
 * equality is by runtime class. Any two instances of the same subclass are equal and hash alike,
 * even though each is a new object.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.mvi.MviEffect

sealed class MultiScanQuantityInputEffect : MviEffect() {

    class Exit : MultiScanQuantityInputEffect()
    class NavigateNext : MultiScanQuantityInputEffect()
    class InitialInputFocus : MultiScanQuantityInputEffect()
    class Error : MultiScanQuantityInputEffect()
    class ShowOrientation : MultiScanQuantityInputEffect() {
        val orientationId: String = "scannable_weighted_item"

        /**
         * This override replaces the class-based one below. The id is a fixed constant, so it
         * gives the same answer.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowOrientation) return false
            return orientationId == other.orientationId
        }

        override fun hashCode(): Int {
            return orientationId.hashCode()
        }

        override fun toString(): String {
            return "ShowOrientation(orientationId=$orientationId)"
        }
    }

    /**
     * A null argument gives false, because its javaClass is null. hashCode uses the class name to
     * stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
