/*
 * Moshi-serialized background job that tells the customer an order item is unavailable by calling
 * NotifyCustomerRepoImpl. Only the item id, the backup flag and the flow are stored. The
 * repository is looked up again from the CoreJobParent component each time a job object is built.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.NotifyCustomerRepoImpl
import com.instacart.shopper.picking.NotifyFlow
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable

/**
 * atFlow is read from and written to the JSON key "batchId".
 */
@JsonClass(generateAdapter = true)
class CustomerNotificationJob(
    @Json(name = "order_item_id") val shopperOrderItemId: Long,
    @Json(name = "with_backup_choice_unavailable") val withBackupChoiceUnavailable: Boolean,
    @Json(name = "batchId") val atFlow: NotifyFlow
) : BaseJob {
    @Transient val notifyCustomerRepo: NotifyCustomerRepoImpl = ComponentHolder.requireComponent(CoreJobParent::class.java)
        .notifyCustomerRepo()

    override fun executeWork(): Completable {
        return notifyCustomerRepo.notifyCustomerUnavailableItem(
            shopperOrderItemId,
            withBackupChoiceUnavailable,
            atFlow,
        ).also {
            // The log runs inside also() when the Completable is created, not when the
            // notification finishes.
            Timber.tag("OOS Signal").d("Trigger unavailable item: shopperOrderItemId: $shopperOrderItemId, withBackupChoiceUnavailable: $withBackupChoiceUnavailable, atFlow: $atFlow")
        }
    }

    /**
     * The job id is the order item id, so jobs for the same item share an id.
     */
    override fun getId(): Long = shopperOrderItemId
}
