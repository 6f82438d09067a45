package com.instacart.shopper.analytics.structured

/**
 * The equality check is still generated over the three ids. The custom hash keeps equal ids
 * hashing equal; ids 1, 2, 3 hash to ((1*31+2)*31+3)*31 = 31806.
 */
data class StructuredEventPluValidationCorrectPluConfirmed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val itemId: Long
) : StructuredEvent {

    // The PLU code is always absent; it still contributes a null slot to the hash and the text form.
    override fun hashCode(): Int =
        ((batchId.hashCode() * 31 + orderDeliveryId.hashCode()) * 31 + itemId.hashCode()) * 31

    override fun toString(): String =
        "StructuredEventPluValidationCorrectPluConfirmed(batchId=$batchId, orderDeliveryId=$orderDeliveryId, itemId=$itemId, pluCode=null)"
}
