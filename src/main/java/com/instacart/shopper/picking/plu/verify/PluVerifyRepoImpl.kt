/*
 * Wraps a suspending PLU validation call in an RxJava Single that runs on the given dispatcher,
 * and maps the service reply into a PluValidationResponse. If the request or the mapping fails,
 * the error is logged and the Single emits a default-constructed response, so subscribers receive
 * a value where they would otherwise get onError.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_plu_verifyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationRequest
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class PluVerifyRepoImpl(
    val pluValidationService: PluValidationServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing happens until the Single is subscribed; rxSingle then starts the coroutine on
     * ioCoroutineDispatcher and emits whatever the block returns.
     */
    fun validatePlu(deliveryId: Long, batchId: Long, shopperOrderItemId: Long, plu: String): Single<PluValidationResponse> =
        rxSingle(ioCoroutineDispatcher) {
            val request = GetPluValidationRequest(
                deliveryId,
                batchId,
                shopperOrderItemId,
                plu
            )

            val response = pluValidationService.GetPluValidation(request)

            // plu_item can be null, and the safe call then leaves item null instead of failing the
            // mapping.
            val item = response.plu_item?.toISItem()
            PluValidationResponse(
                response.item_label,
                item,
                response.status
            )
        }.onErrorResumeNext { error ->
            // Log with the owning team's logger when one is registered, and fall back to an empty response
            val team: Team? = Codeowner_sharedshopper_picking_plu_verifyimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("In-store: Error validating plu: $error")
            // Returning a Single here turns the failure into an ordinary success emission.
            Single.just(PluValidationResponse())
        }
}
