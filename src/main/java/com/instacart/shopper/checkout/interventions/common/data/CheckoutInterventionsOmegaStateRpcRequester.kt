/*
 * Fetches checkout intervention screen details for an Omega state over RPC and returns them as an
 * RxJava Single. The state's meta supplies the batch id and delivery ids, and its type picks the
 * survey context. The call runs on the I/O dispatcher and goes through retryExponential. An
 * unretriable RPC failure becomes a placeholder response, and any other failure still reaches the
 * subscriber as an error.
 */
package com.instacart.shopper.checkout.interventions.common.data

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.isUnretriableRpcException
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.omega.state.OmegaStateCheckoutIntervention
import com.instacart.shopper.omega.state.OmegaStateCheckoutInterventionPostDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRequester
import com.instacart.shopper.rpc.RpcException
import com.squareup.wire.ProtoAdapter
import dagger.Lazy
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.SurveyContext
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class CheckoutInterventionsOmegaStateRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceProvider: Lazy<CheckoutInterventionsScreenServiceApi>
) : OmegaStateRpcRequester<GetScreenDetailsResponse> {
    /**
     * Wire adapter that encodes and decodes GetScreenDetailsResponse values.
     */
    override val adapter: ProtoAdapter<GetScreenDetailsResponse> = GetScreenDetailsResponse.ADAPTER

    /**
     * Always reports enabled and checks no flag.
     */
    override val isEnabled: Boolean
        get() = true

    /**
     * Resolves the Dagger Lazy on first use, so the service is created when the first request
     * runs, not when this object is built.
     */
    private val service: CheckoutInterventionsScreenServiceApi by lazy { serviceProvider.get() }

    override fun getStateRpcResponse(meta: OmegaMeta): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            // The meta must implement OmegaMetaWithDeliveries, or the cast throws inside the
            // coroutine and the Single fails. Pre-delivery and post-delivery metas map to their
            // own survey contexts, and any other meta maps to SURVEY_CONTEXT_UNKNOWN.
            service.GetScreenDetails(
                GetScreenDetailsRequest(
                    batch_id = meta.batchId(),
                    order_delivery_ids = (meta as OmegaMetaWithDeliveries).orderDeliveryIds,
                    survey_context = when (meta) {
                        is OmegaStateCheckoutIntervention.CheckoutInterventionMeta -> SurveyContext.SURVEY_CONTEXT_PRE_DELIVERY
                        is OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta -> SurveyContext.SURVEY_CONTEXT_POST_DELIVERY
                        else -> SurveyContext.SURVEY_CONTEXT_UNKNOWN
                    }
                )
            )
        }
            .retryExponential(3, 8)
            .onErrorResumeNext { throwable ->
                if (throwable is RpcException && throwable.isUnretriableRpcException()) {
                    // Only an RpcException classed as unretriable is swallowed here. It is logged
                    // and replaced by a response with observability_only set.
                    Timber.e("Unrecoverable error: $throwable")
                    Single.just(
                        GetScreenDetailsResponse(
                            observability_only = true
                        )
                    )
                } else {
                    // Every other error, including a failed cast, is passed on unchanged.
                    Single.error(throwable)
                }
            }
    }
}
