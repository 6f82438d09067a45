/*
 * Holds one checkout session's batch, metadata, current step and per-delivery step lists, and
 * decides which list index counts as the last one. lastIndex returns listData.lastIndex except for
 * single-barcode bypass batches, where it can fall back to 0.
 */
package com.instacart.shopper.picking.checkout.common

import androidx.compose.runtime.Stable
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.state.OmegaStateRxCheckout
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.picking.utils.shouldSkipBypass

@Stable
data class CheckoutData<out T : OmegaMeta>(
    val meta: OmegaStateRxCheckout.MetaRxCheckout,
    val batch: ISBatch,
    val currentStep: CheckoutStep,
    val currentDeliveryIndex: Int,
    val listData: List<DeliveryCheckoutListData>
) {

    fun lastIndex(): Int {
        if (batch.bypassUseSingleBarcode) {
            return currentStep.delivery.let {
                // The condition is true when any delivery lacks bypass checkout. It is false when
                // all deliveries have it but not all have the other bypass flag. Otherwise it is
                // true only if some delivery has an item that is not TO_REFUND, has no scans, is
                // not weighted, has no digital-scale scan type, and is not force-markable with
                // shouldScan.
                if (
                    when {
                        !batch.orderDeliveries.all { it.isBypassCheckoutEnabled } -> true
                        !batch.orderDeliveries.all { it.isAlbertsonsBypass } -> false
                        else -> batch.orderDeliveries.any { delivery ->
                            delivery.orderItems.any { orderItemV4 ->
                                orderItemV4.status != ISOrderItem.OrderItemStatus.TO_REFUND &&
                                    orderItemV4.scans.isEmpty() && !(delivery.bypassAllowForceMarks && orderItemV4.finalItem.shouldScan) &&
                                    (orderItemV4.item?.useWeightAsUnit() == false) &&
                                    orderItemV4.item?.digitalScaleScanType == ISItem.DigitalScaleScanType.NONE
                            }
                        }
                    }
                ) {
                    listData.lastIndex
                } else {
                    // When the condition is false, the last index is still used if the current
                    // step's delivery or any delivery in the batch should skip bypass; otherwise
                    // the result is 0. For example, with three entries in listData the result is
                    // either 2 or 0.
                    if (it.shouldSkipBypass()) {
                        listData.lastIndex
                    } else {
                        if (batch.bypassUseSingleBarcode && batch.orderDeliveries.any { it.shouldSkipBypass() }) {
                            listData.lastIndex
                        } else {
                            0
                        }
                    }
                }
            }
        } else {
            return listData.lastIndex
        }
    }
}
