/*
 * Models a product's pick-to-light status as either loading or flashing until an end time.
 */
package com.instacart.shopper.picking.p2l

sealed class PickToLightState {
    class Loading: PickToLightState()
    data class Flashing(val endTime: Long): PickToLightState()

    /**
     * Every Loading equals every other Loading because only the runtime class is compared, while
     * the data class Flashing generates its own equals from endTime.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.let { it::class.java }
    }

    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
