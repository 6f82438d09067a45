/*
 * Turns a batch's load state plus curbside handoff metadata into the handoff list's view state.
 * Loading and Error pass straight through. Content builds one row per delivery, in rank order,
 * with its title text, alcohol state, whether completion is enabled and parking info. Pickup
 * instructions are then filtered, sorted and mapped. Because it implements an RxJava BiFunction,
 * it can combine two streams, and each pair of inputs rebuilds the whole list from scratch.
 */
package com.instacart.shopper.handoff.customer

import android.content.res.Resources
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.deliveriesByRank
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside
import com.instacart.shopper.omega.state.OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside
import com.instacart.shopper.picking.utils.hasAllAlcoholDataAtDelivery
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Keeps no state of its own; the vm supplies string resources and the feature-toggle client read
 * on each call.
 */
class ViewStateCombiner constructor(
    private val vm: ISPSHandoffListVm
) : BiFunction<ISLce<ISBatch>, OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside, ISLce<ISPSHandoffListVm.ISHandoffListVs>> {

    override fun apply(
        lce: ISLce<ISBatch>,
        curbside: OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside
    ): ISLce<ISPSHandoffListVm.ISHandoffListVs> {
        // Loading and Error are rebuilt rather than returned as is, because the content type
        // changes from ISBatch to the list view state; Error keeps the original throwable.
        return when (lce) {
            is ISLce.Loading -> ISLce.Loading()
            is ISLce.Error -> ISLce.Error(throwable = lce.throwable)
            is ISLce.Content -> {
                // Pickup instructions with a value, by sort index; the list is null when the
                // warehouse location or its instructions are missing.
                val contentPacket = lce.contentPacket
                // List of orders/deliveries
                val orders = arrayListOf<ISPSHandoffListVm.ISOrderDeliveryVs>()

                // The row order in the list follows deliveriesByRank.
                contentPacket.deliveriesByRank()
                    .forEach { delivery ->
                        val serviceOrderId = contentPacket.id
                        val orderDeliveryId = delivery.id
                        val canDropoff = delivery.isCompleted
                        // Completed deliveries say "deliver order to" with the customer's first
                        // name; otherwise the handoff text names the pickup delegate when set,
                        // else the customer with last initial.
                        val canDropoffString = if (canDropoff) {
                            vm.res.getString(
                                R.string.handoff_deliver_order_to,
                                delivery.user?.safeFirstName
                            )
                        } else {
                            vm.res.getString(
                                R.string.handoff_hand_off_to,
                                delivery.properties?.pickupDelegate?.name ?: delivery.user?.nameWithLastInitial
                            )
                        }
                        // A subtitle is set only when a delegate name exists, and then it names
                        // the customer the delegate is collecting for.
                        val pickupDelegatedString = if (delivery.properties?.pickupDelegate?.name != null) {
                            vm.res.getString(R.string.handoff_picking_up_for, delivery.user!!.nameWithLastInitial)
                        } else {
                            null
                        }

                        val verification = curbside.handoffVerifications
                            .firstOrNull { it.type == MetaFindCustomerCurbside.Verification.Identity.ALCOHOL_ID }
                        // This is null when no alcohol ID verification exists, so the checks below
                        // use progress == true to treat a missing one as not done.
                        val progress = verification?.isComplete
                        // An incomplete alcohol ID verification also counts when the meta check is enabled
                        val hasAlcohol = delivery.needsAgeCheck || (vm.orderItemsRoulette.client as RouletteClient)
                            .evaluate(FeatureToggle("mp_shopper_ept_check_verify_with_meta"))
                            && curbside.handoffVerifications.any {
                                it.type == MetaFindCustomerCurbside.Verification.Identity.ALCOHOL_ID && !it.isComplete
                            }
                        val state = if (hasAlcohol) {
                            // Details count as already gathered when the delivery holds all
                            // alcohol data or the alcohol ID verification is complete.
                            if (delivery.hasAllAlcoholDataAtDelivery() || progress == true) {
                                ISPSHandoffListVm.AlcoholState.EditDetails
                            } else {
                                ISPSHandoffListVm.AlcoholState.VerifyDetails
                            }
                        } else {
                            ISPSHandoffListVm.AlcoholState.None
                        }

                        // This uses the same test as EditDetails, so completion is enabled exactly
                        // when the state is None or EditDetails and disabled for VerifyDetails.
                        val hasVerification = !hasAlcohol || delivery.hasAllAlcoholDataAtDelivery() || progress == true

                        // A spot number is preferred; otherwise the description is shown in
                        // quotes. The value is null when both are null or there is no parking
                        // information.
                        val parkingInfoVS = delivery.properties?.customerParkingSpotInformation?.run {
                            val newValue = parkingSpotNumber?.let {
                                ISPSHandoffListVm.ParkingInfoViewState.ParkingSpotNumber(
                                    vm.res.getString(R.string.handoff_parking_spot, parkingSpotNumber)
                                )
                            }
                            newValue ?: parkingSpotDescription?.let {
                                ISPSHandoffListVm.ParkingInfoViewState.Description("\"$parkingSpotDescription\"")
                            }
                        }

                        // Each row carries both the batch id and the delivery id, so actions on it
                        // can find the delivery within its batch.
                        val orderDelivery = ISPSHandoffListVm.ISOrderDeliveryVs(
                            batchId = serviceOrderId,
                            deliveryId = orderDeliveryId,
                            isCompleted = canDropoff,
                            title = canDropoffString,
                            subtitle = pickupDelegatedString,
                            user = delivery.user!!,
                            canCallUser = delivery.user?.orderCallEnabled ?: false,
                            canMessageUser = delivery.user?.isNotificationEnabled ?: false,
                            alcoholState = state,
                            completeEnabled = hasVerification,
                            customerVehicle = delivery.properties?.customerVehicle,
                            parkingInfo = parkingInfoVS,
                            bagCount = delivery.bags.size,
                            itemCount = delivery.orderItemCount,
                            bagCode = delivery.deliveryCode,
                            unitCount = delivery.unitCount.toInt()
                        )

                        orders.add(orderDelivery)
                    }

                // Return view state
                ISLce.Content(
                    ISPSHandoffListVm.ISHandoffListVs(
                        batch = contentPacket,
                        deliveries = orders,
                        pickupInstructions = contentPacket.warehouseLocation?.pickupInstructions
                            ?.filter(HasValueFilter)
                            ?.sortedWith(InstructionSortIndexComparator())
                            ?.map(InstructionValueMapper)
                    )
                )
            }
        }
    }
}
