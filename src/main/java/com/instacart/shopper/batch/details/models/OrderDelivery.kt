/*
 * Models one order delivery in batch details, with nested customer, routes and address values.
 * Each class keeps its generated equals and copy but overrides hashCode and toString. Fixed values
 * stand at the positions named by the inline comments: a null adds 0, and false or true adds its
 * Boolean hash. The nested hashes feed the outer fold, so OrderDelivery's hash changes with
 * Customer, Routes and Address.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsRepoImpl
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.navigation.Route

data class OrderDelivery(
    val id: Long,
    val itemCount: Int,
    val unitCount: Int,
    val customer: Customer,
    val dueBySpec: DeliveryBatchDetailsRepoImpl.DueBySpecFactory,
    val routes: Routes,
    val address: Address?,
    val isDelivered: Boolean,
) {
    /**
     * rank is declared in the body, so equals, copy and the component functions ignore it; it is
     * always 1 but still enters hashCode and toString.
     */
    val rank: Int = 1

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + rank
        result = 31 * result + itemCount
        result = 31 * result + unitCount
        // bagsCount is always 0
        result = 31 * result
        result = 31 * result + customer.hashCode()
        result = 31 * result + dueBySpec.hashCode()
        // dueAtMessageOverride is always null
        result = 31 * result
        result = 31 * result + routes.hashCode()
        // isAlcoholic is always false
        result = 31 * result + false.hashCode()
        // A null address adds 0, so the following slots keep their positions.
        result = 31 * result + (address?.hashCode() ?: 0)
        // deliveryCode, driverName and driverVehicle are always null
        result = 31 * 31 * 31 * result
        result = 31 * result + isDelivered.hashCode()
        return result
    }

    /**
     * Prints the constant fields in the same order that hashCode folds them.
     */
    override fun toString(): String =
        "OrderDelivery(id=$id, rank=$rank, itemCount=$itemCount, unitCount=$unitCount, bagsCount=0, " +
            "customer=$customer, dueBySpec=$dueBySpec, dueAtMessageOverride=null, routes=$routes, " +
            "isAlcoholic=false, address=$address, deliveryCode=null, driverName=null, driverVehicle=null, " +
            "isDelivered=$isDelivered)"

    data class Routes(
        val orderItems: OrderItemsRoute?,
        val contactCustomer: Route? = null,
    ) {
        // contactCustomer is always null
        override fun hashCode(): Int = 31 * (orderItems?.hashCode() ?: 0)

        override fun toString(): String = "Routes(orderItems=$orderItems, contactCustomer=null)"
    }

    data class Customer(
        val firstName: String,
        val firstNameWithLastInitialAndPeriod: String,
        val deliveryInstructions: String?,
        val pickingInstructions: String?,
    ) {
        override fun hashCode(): Int {
            // title is always null
            var result = firstName.hashCode()
            result = 31 * result + firstNameWithLastInitialAndPeriod.hashCode()
            // canContact is always false
            result = 31 * result + false.hashCode()
            // orderNumber, communicationLocale and communicationLocaleBanner are always null
            result = 31 * 31 * 31 * result
            result = 31 * result + (deliveryInstructions?.hashCode() ?: 0)
            result = 31 * result + (pickingInstructions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Customer(title=null, firstName=$firstName, " +
                "firstNameWithLastInitialAndPeriod=$firstNameWithLastInitialAndPeriod, canContact=false, " +
                "orderNumber=null, communicationLocale=null, communicationLocaleBanner=null, " +
                "deliveryInstructions=$deliveryInstructions, pickingInstructions=$pickingInstructions)"
    }

    data class Address(
        val line1: String,
        val line2: String,
        val navigationAddress: String,
    ) {
        override fun hashCode(): Int {
            // shouldShow is always true
            var result = true.hashCode()
            result = 31 * result + line1.hashCode()
            result = 31 * result + line2.hashCode()
            result = 31 * result + navigationAddress.hashCode()
            // type, markerIcon and latLng are always null
            return 31 * 31 * 31 * result
        }

        override fun toString(): String =
            "Address(shouldShow=true, line1=$line1, line2=$line2, navigationAddress=$navigationAddress, " +
                "type=null, markerIcon=null, latLng=null)"
    }
}
