/*
 * Holds, as immutable data classes, everything about one order delivery that is used while
 * delivering it: address, customer, bags, items, verification options and the ordered review
 * steps. Nothing here computes or fetches anything; the nested types only group values, several of
 * them typed by generated screen enums. The only behaviour is the custom equality of BagScanData
 * and the empty-list constructor of MoveItemStepData.
 */
package com.instacart.shopper.delivering.state.rpc

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.moveitem.MoveItemData
import com.instacart.shopper.location.LatLng
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryDueInfo
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryVerification
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

/**
 * Being a data class, equals, hashCode and copy cover all fourteen constructor properties, so two
 * deliveries match only when every nested value matches too. deliveringOptions and deliveringItem
 * are required, while most other sections are nullable.
 */
data class DeliveringOrderDelivery(
    val orderDeliveryId: Long,
    val batchRank: Int,
    val isMultiBatch: Boolean,
    val dueInfo: DeliveryDueInfo?,
    val warehouse: DeliveringWarehouse?,
    val customer: DeliveringCustomer?,
    val deliveringOptions: DeliveringOptions,
    val deliveringAddress: DeliveringAddress?,
    val deliveringVerification: DeliveringVerification?,
    val deliveringBag: DeliveringBag?,
    val shopperSafetyRow: ShopperSafetyRow?,
    val deliveringItem: DeliveringItem,
    val deliveryInstructionSteps: List<InstructionStep>,
    val shoppingZoneId: Long,
) {
    /**
     * Text fields are non-nullable, while the three coordinates and the geofence are nullable, so
     * a missing position shows up as null rather than as a default point.
     */
    data class DeliveringAddress(
        val addressId: Long,
        val addressType: DeliveryAddress.AddressType,
        val location: LatLng?,
        val apartmentNumber: String,
        val streetAddress: String,
        val city: String,
        val state: String,
        val zipCode: String,
        val country: String,
        val dropOffLocation: String,
        val doorCode: String,
        val floorNumber: String,
        val deliveryInstructions: CompositeText?,
        val addressLocationPhotoUrl: String,
        val navigationLocation: LatLng?,
        val smartGeocodeLocation: LatLng?,
        val geofence: DeliveringGeofence?
    )

    data class DeliveringBag(
        val numOfBags: Int,
        val bagCode: String,
        val bags: ArrayList<Bag>,
        val otherDeliveryIds: List<Long>,
        val containerName: String?,
        val containerIcon: IDSIcon?
    ) {
        data class Bag(
            val index: Long,
            val bagScanIdentifier: String,
            val isVerified: Boolean,
            val verifiedVia: DeliveryBagData.Bag.VerifiedVia
        )
    }

    data class DeliveringCustomer(
        val userId: Long,
        val name: String,
        val firstName: String,
        val lastName: String,
        val canChat: Boolean,
        val canCall: Boolean
    )

    data class DeliveringGeofence(
        val geofenceRadiusMeters: Int,
        val geofenceLocations: ArrayList<LatLng>
    )

    data class DeliveringItem(
        val items: List<Item>,
        val otherItemsInBatch: List<Item>
    ) {
        /**
         * Each item carries its own orderDeliveryId and orderDeliveryBatchRank (a Long, unlike the
         * Int batchRank of the delivery). This lets entries in otherItemsInBatch be told apart by
         * delivery.
         */
        data class Item(
            val orderItemId: Long,
            val orderDeliveryId: Long,
            val orderDeliveryBatchRank: Long,
            val deliveredQuantity: Double,
            val status: DeliveryOrderItem.Status,
            val pickedVia: DeliveryOrderItem.PickedVia,
            val productCodes: List<String>,
            val itemFlags: List<DeliveryOrderItem.ItemFlag>,
            val finalItem: ISItem?
        )
    }

    data class DeliveringOptions(
        val isRxDelivery: Boolean,
        val isLmdDelivery: Boolean,
        val isUnattended: Boolean,
        val isAlcoholic: Boolean,
        val shouldCollectSignature: Boolean,
        val returns: DeliveringReturns?,
        val certifiedTimerDurationSeconds: Long?,
        val giftRecipientName: String?,
        val reviewSteps: List<OrderReviewStep>
    ) {
        /**
         * Sealed, so a when over reviewSteps can cover exactly four cases: BagScanData,
         * GatherBagsData, ItemScanData and MoveItemStepData. BagScanData is a plain class rather
         * than an object, so it needs its own equals and hashCode.
         */
        sealed class OrderReviewStep {
            // Instances without state are equal when they share the exact class.
            class BagScanData : OrderReviewStep() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    // A null other gives a null javaClass, so the comparison returns false. Kotlin
                    // classes are final by default, so in practice any two BagScanData instances
                    // compare equal.
                    return BagScanData::class.java == other?.javaClass
                }

                /**
                 * This returns the same hash for every instance, matching equals, so a set of
                 * steps keeps at most one BagScanData.
                 */
                override fun hashCode(): Int = BagScanData::class.java.hashCode()
            }
            data class GatherBagsData(val view: View) : OrderReviewStep() {
                data class View(
                    val description: String,
                    val footer: String
                )
            }
            /**
             * numOfItems is stored apart from items, and nothing here checks that it equals
             * items.size.
             */
            data class ItemScanData(val numOfItems: Int, val items: List<DeliveringItem.Item>, val isSpecificItemScan: Boolean) : OrderReviewStep()
            data class MoveItemStepData(val moveItemData: List<MoveItemData>) : OrderReviewStep() {
                /**
                 * This lets a step be built with no move data, for example MoveItemStepData(). It
                 * then equals any other MoveItemStepData whose list is empty.
                 */
                constructor() : this(emptyList())
            }
        }
    }

    data class DeliveringReturns(
        val hasContactCxFlow: Boolean,
        val hasReturns2dot1Flow: Boolean
    )

    data class DeliveringVerification(
        val isPassportScanAllowed: Boolean,
        val shouldSaveIdPhoto: Boolean,
        val isManualEntryFormEnabled: Boolean,
        val shouldShowIdTypeSelector: Boolean,
        val shouldShowStateSelector: Boolean,
        val shouldShowRxConsultationStep: Boolean,
        val preferredIdScanType: DeliveryVerification.ScanType,
        val idVerificationStatus: DeliveryVerification.IDVerificationStatus,
        val attestationText: String?
    )

    /**
     * All four warehouse fields are non-nullable, so a warehouse with missing details has to be
     * passed as a null warehouse on the delivery.
     */
    data class DeliveringWarehouse(val id: Long, val name: String, val logoUrl: String, val keep9thDigit: Boolean)

    data class ShopperSafetyRow(val idsRow: IDSRow)
}
