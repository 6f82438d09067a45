package com.instacart.shopper.picking.bagscan.findbags

import com.instacart.shopper.navigation.Route

sealed class Effect {
    // Effects without data are equal when they are of the same type.
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    data class Navigate(val route: Route) : Effect()
    data class Error(val throwable: Throwable?) : Effect()
    /**
     * Has no fields, so any two NavigationBack instances are equal through the base equals; data
     * subclasses compare their fields.
     */
    class NavigationBack : Effect()
    data class NextStep(val route: Route) : Effect()
    data class ContactShopper(val deliveryId: Long, val shopperPhone: String?) : Effect()
}
