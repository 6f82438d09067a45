/*
 * Holds the ids, dispatchers, services and helpers shared by the product verification pieces, so
 * ForcemarkTripleZipper, VerifyItemFlow and the upload helper all read from one instance instead
 * of taking each dependency. The order delivery, batch and order item ids identify every request
 * and analytics event. The scheduler drives the delays, backoff and timeout, while ioDispatcher
 * runs the suspend service calls.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.rpc.ProtoImageHelperImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.photo.PickingImageImpl
import com.instacart.shopper.picking.product.verification.interactions.ProductVerificationInteraction
import instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchServiceApi
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

internal class ProductVerificationProtoImpl(
    val batchId: BatchId,
    @Named("order_delivery_id") val orderDeliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    val ioDispatcher: CoroutineDispatcher,
    val scheduler: Scheduler,
    val itemImageMatchServiceApi: ItemImageMatchServiceApi,
    val protoImageHelper: ProtoImageHelperImpl,
    val omega: OmegaStateTransitioner,
    val productVerificationInteraction: ProductVerificationInteraction,
    val analyticsApi: AnalyticsApi,
    val trueTime: ISTrueTimeImpl,
    val pickingImage: PickingImageImpl,
    val forceMarkNavigationRepo: ForceMarkNavigationRepo
) {
    /**
     * Read once at construction, so FeatureDurationExceeded measures from when this instance was
     * built, which can be earlier than when a verification flow is subscribed.
     */
    val featureStartTime = trueTime.safeNow().time
}
