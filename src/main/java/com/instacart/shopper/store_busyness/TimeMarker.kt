/*
 * Computes the shift of a popup along one axis from the popup size, the click position and the
 * container size; inverted mirrors which side's space is checked and which offset is returned.
 */
package com.instacart.shopper.store_busyness

open class TimeMarker {

    companion object {
        /** Calculates the popup shift along one axis. */
        @JvmStatic
        fun alignPopupAxis(
            size: Int,
            clickPosition: Int,
            containerSize: Int,
            inverted: Boolean
        ): Int {
            val padding = 0
            // Example: size 100, click 50, container 500, not inverted gives 100 - 50 = 50. The
            // same size and container with inverted true and click 450 gives 500 - 450 = 50.
            return when {
                clickPosition >= containerSize -> if (inverted) padding else containerSize - clickPosition
                if (inverted) containerSize - clickPosition > size else clickPosition <= size ->
                    if (inverted) size else size - clickPosition
                if (inverted) clickPosition > size else containerSize - clickPosition <= size ->
                    if (inverted) containerSize - clickPosition else padding
                inverted -> size - clickPosition
                else -> size
            }
        }
    }
}
