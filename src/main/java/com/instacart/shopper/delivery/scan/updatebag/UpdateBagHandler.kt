/*
 * Records a scanned bag on the device, then queues a job that reports the scan to the server.
 * updateAndEnqueueBag appends the bag's index to the delivery's scanned-bag indices through the
 * delivery repository. It chains the job onto that update, with the job stamped with the current
 * time.
 */
package com.instacart.shopper.delivery.scan.updatebag

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData

import javax.inject.Named

class UpdateBagHandler(
    @param:Named("order_delivery_id")
    private val deliveryId: Long,
    private val deliveryRepo: OrderDeliveryApi,
    private val trueTime: ISTrueTimeImpl,
    private val jobQueue: JobQueue<BaseJob>,
) {

    /**
     * The job's verifiedAt comes from trueTime.safeNow() when this chain is built, and the job
     * always records VERIFIED_VIA_SCANNER. andThen places the queue step after the repository's
     * update.
     */
    fun updateAndEnqueueBag(bag: DeliveringOrderDelivery.DeliveringBag.Bag) =
        deliveryRepo
            .updateDeliverySetting(
                deliverySettingsUpdate = {
                    it.copy(
                        deliveryScannedBagIndices = it.deliveryScannedBagIndices + listOf(bag.index),
                    )
                },
                deliveryId = deliveryId,
            )
            .andThen(
                jobQueue.add(
                    UpdateBagJob(
                        deliveryId = deliveryId,
                        bagIndex = bag.index,
                        verifiedAt = trueTime.safeNow(),
                        verifiedVia = DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_SCANNER,
                    )
                )
            )
}
