/*
 * Defines the closed set of one-shot outputs for the customer-missing-to-unattended screen, each
 * case carrying only the data it needs, such as a delivery id, phone number, route or result code.
 * Because the class is sealed, a `when` over it can be exhaustive.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CustomerMiaToUnattendedEffect: MviEffect() {
    data class Message(val deliveryId: Long): CustomerMiaToUnattendedEffect()
    /**
     * This has no fields and is a plain class, so equality falls back to identity and two
     * instances are never equal.
     */
    class FoundCustomer: CustomerMiaToUnattendedEffect()
    data class Call(val delivery: ISOrderDelivery): CustomerMiaToUnattendedEffect()
    data class ContactDispatch(val phoneNumber: String): CustomerMiaToUnattendedEffect()
    class FinishActivity(): CustomerMiaToUnattendedEffect()
    data class UnattendedPhoto(val route: Route): CustomerMiaToUnattendedEffect()
    data class Navigate(val route: Route.HelpCenter.Screen): CustomerMiaToUnattendedEffect()
    /**
     * This carries the same Int result code as the event of the same name.
     */
    data class UnattendedDone(val resultCode: Int): CustomerMiaToUnattendedEffect()
}
