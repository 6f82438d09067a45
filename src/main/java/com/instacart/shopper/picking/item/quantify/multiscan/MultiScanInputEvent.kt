/*
 * Lists the multiscan input events. Load and Back compare by class only, while Submit and
 * InputUpdate compare their price per unit and weight.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

sealed class MultiScanInputEvent {
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.name.hashCode()

    class Load : MultiScanInputEvent()
    class Back : MultiScanInputEvent()

    /**
     * Because the base equals is not final, this data class generates its own field-based
     * equality.
     */
    data class Submit(val pricePerUnit: Double, val weight: Double)
        : MultiScanInputEvent()

    data class InputUpdate(val pricePerUnit: Double, val weight: Double)
        : MultiScanInputEvent()
}
