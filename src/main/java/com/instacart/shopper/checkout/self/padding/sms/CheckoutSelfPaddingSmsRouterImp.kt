/*
 * Decides where an SMS link should lead. It takes the current active batch and reads the current
 * target of that batch's state machine. From the target it takes the checkout meta, picks an order
 * delivery by index, and reads the delivery's first payment status. A failure that carries a
 * self-resolution link becomes a deep link; any other status becomes the checkout intro. A missing
 * machine id, an out-of-range index or any error in the chain yields the Home route.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.CheckoutPaymentAttemptApiImpl
import com.instacart.shopper.checkout.PaymentStatus
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.location.LocationRouletteImpl
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.state.OmegaStateCheckout
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class CheckoutSelfPaddingSmsRouterImp(
    private val batchRepo: ISBatchRepoApi,
    internal val omega: OmegaEngine,
    private val roulette: LocationRouletteImpl,
    private val checkoutPayment: CheckoutPaymentAttemptApiImpl,
) {

    /**
     * Routes the SMS link of the current checkout: the latest payment status of the delivery at
     * the index, or Home when there is no current checkout or it can't be read.
     */
    fun route(orderDeliveryIndex: Int?): Single<SmsRoute> {
        // Every error raised downstream reaches the final onErrorResumeNext and becomes the Home
        // fallback. This includes mapper exceptions and the !! in RouteSmsMapper.
        return batchRepo.currentActiveBatch()
            .toSingle()
            .map(CurrentCheckoutBatchToOptional)
            .flatMap { batch ->
                // A batch without a state machine has no checkout to route to.
                val machineId = batch.value().machineId ?: return@flatMap fallback()
                // The state lookup is nested so it can use the batch's machine id. Its errors
                // still flow into the outer fallback.
                omega.currentState(machineId)
                    .map { snapshot -> snapshot.target }
                    .map(CurrentCheckoutTargetToOptional)
                    .map(CurrentCheckoutMetaExtractor)
                    .flatMap(RouteCheckoutMapper(orderDeliveryIndex, this))
            }
            .onErrorResumeNext { fallback() }
    }

    /**
     * Chooses the order delivery for the index and turns its payment status into a route.
     */
    class RouteCheckoutMapper(
        private val orderDeliveryIndex: Int?,
        private val imp: CheckoutSelfPaddingSmsRouterImp,
    ) : Function<OmegaStateCheckout.MetaCheckout, SingleSource<SmsRoute>> {
        override fun apply(meta: OmegaStateCheckout.MetaCheckout): SingleSource<SmsRoute> {
            // A null index is read as the first delivery.
            val index = orderDeliveryIndex ?: 0
            // Example: with 3 ids, index 3 or -1 fails this check, logs a warning and routes Home.
            return if (index >= 0 && index < meta.orderDeliveryIds.size) {
                val orderDelivery = meta.orderDeliveryIds[index]
                // Only the first status is used. If the stream completes without one,
                // singleOrError errors, and that error falls back to Home.
                imp.checkoutPayment
                    .paymentAttemptStatusStream(orderDelivery.toLong())
                    .take(1)
                    .map(RouteSmsMapper(meta, orderDelivery.toLong()))
                    .singleOrError()
            } else {
                Timber.w("Invalid order delivery index: $index")
                imp.fallback()
            }
        }
    }

    class RouteSmsMapper(
        private val meta: OmegaStateCheckout.MetaCheckout,
        private val orderDeliveryId: Long,
    ) : Function<PaymentStatus, SmsRoute> {
        override fun apply(status: PaymentStatus): SmsRoute {
            // Only a Failure whose link is non-empty goes to the deep link. Every other status,
            // including a Failure with an empty link, goes to the checkout intro.
            return if (status is PaymentStatus.Failure &&
                StringExt.isNotEmptyNorNull(status.selfResolutionLink)
            ) {
                SmsRoute(
                    route = Route.DeepLink(status.selfResolutionLink!!),
                    batchId = meta.batchId(),
                    orderDeliveryId = orderDeliveryId,
                )
            } else {
                // If batchId() is null, the !! throws here, and the outer chain turns that into
                // the Home fallback.
                SmsRoute(
                    route = Route.Checkout.Intro(batchId = meta.batchId()!!, selectedOrderDeliveryId = orderDeliveryId),
                    batchId = meta.batchId(),
                    orderDeliveryId = orderDeliveryId,
                )
            }
        }
    }

    /**
     * The Home route carries no batch or order delivery id.
     */
    fun fallback(): Single<SmsRoute> {
        return Single.just(
            SmsRoute(
                route = Route.Home(),
                batchId = null,
                orderDeliveryId = null,
            )
        )
    }

    /**
     * Wraps the batch in ISOptional. A null value throws NullPointerException, which the route
     * chain turns into Home.
     */
    object CurrentCheckoutBatchToOptional : Function<ISBatch, ISOptional<ISBatch>> {
        override fun apply(t: ISBatch) = ISOptional(t ?: throw NullPointerException("value must be non-null"))
    }

    /**
     * Does the same for the state target, so a null target also ends at Home.
     */
    object CurrentCheckoutTargetToOptional : Function<OmegaTarget, ISOptional<OmegaTarget>> {
        override fun apply(t: OmegaTarget) = ISOptional(t ?: throw NullPointerException("value must be non-null"))
    }

    object CurrentCheckoutMetaExtractor : Function<ISOptional<OmegaTarget>, OmegaStateCheckout.MetaCheckout> {
        override fun apply(t: ISOptional<OmegaTarget>): OmegaStateCheckout.MetaCheckout {
            // A target whose meta is not checkout meta throws OmegaCheckException, which ends at
            // the Home fallback.
            return t.value().meta as? OmegaStateCheckout.MetaCheckout ?: throw OmegaCheckException("Meta is not a ${OmegaStateCheckout.MetaCheckout::class.java.simpleName}")
        }
    }
}
