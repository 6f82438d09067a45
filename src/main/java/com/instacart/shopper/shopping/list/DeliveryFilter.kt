/*
 * Models the shopping-list filter as either all orders or one customer's delivery, and
 * deliveryId() returns the id only for a customer filter, otherwise null.
 */
package com.instacart.shopper.shopping.list

sealed class DeliveryFilter {
    fun deliveryId(): Long? {
        if (this is CustomerFilter) {
            return deliveryId
        }
        return null
    }

    object AllOrdersFilter : DeliveryFilter()

    class CustomerFilter(
        val customerFirstName: String,
        val deliveryId: Long,
        val batchRank: Int?,
        val id: Int
    ) : DeliveryFilter() {

        // Filters are equal when their ids match
        override fun equals(other: Any?): Boolean {
            val filter = other as? CustomerFilter
            return filter != null && id == filter.id
        }

        /**
         * Every CustomerFilter returns the same fixed hash, which stays consistent with the
         * id-only equals because equal filters always share it.
         */
        override fun hashCode(): Int {
            return -270055843
        }

        override fun toString(): String {
            return "CustomerFilter(customerFirstName=$customerFirstName, deliveryId=$deliveryId, " +
                "batchRank=$batchRank, id=$id)"
        }
    }
}
