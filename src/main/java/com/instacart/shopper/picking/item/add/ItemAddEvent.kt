/*
 * User and lifecycle events the item-add screen receives: screen load, the alcohol checkbox
 * toggle, edits to price, weight or quantity and name, unit pill selection, and final submission.
 * Numeric inputs are carried as the raw strings the user typed.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.mvi.MviEvent

sealed class ItemAddEvent : MviEvent() {
    /**
     * Only ScreenLoadEvent and ToggleAlcoholCheckbox rely on this class-only equality; each data
     * subclass generates its own equals over its primary constructor properties.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.name.hashCode()

    class ScreenLoadEvent : ItemAddEvent()
    class ToggleAlcoholCheckbox : ItemAddEvent()

    data class InputUpdateEvent(
        val price: String,
        val weightOrQuantity: String
    ) : ItemAddEvent()

    data class WeightOrQuantityUpdateEvent(val weightOrQuantity: String) : ItemAddEvent()

    data class PriceUpdateEvent(val price: String): ItemAddEvent()

    data class NameChangeEvent(val newName: String) : ItemAddEvent()

    data class PillSelectedEvent(
        val price: String,
        val weightOrQuantity: String,
        val costUnit: CostUnit
    ) : ItemAddEvent()

    // Property order (containsAlcohol first) drives equals, hashCode and toString;
    // the public constructor takes containsAlcohol last.
    data class SubmitEvent private constructor(
        val containsAlcohol: Boolean,
        val costPerUnit: String,
        val weightOrQuantity: String,
        val itemName: String,
    ) : ItemAddEvent() {
        // This constructor is the public way to build the event and reorders its arguments into
        // the private one, so SubmitEvent("2.99", "3", "Apples", false) stores containsAlcohol =
        // false first.
        constructor(
            costPerUnit: String,
            weightOrQuantity: String,
            itemName: String,
            containsAlcohol: Boolean,
        ) : this(containsAlcohol, costPerUnit, weightOrQuantity, itemName)
    }
}
