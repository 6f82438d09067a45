/*
 * Builds SignatureData for one delivery from either of two sources, the omega state's
 * screen-details RPC response or the delivery read by id. Both paths map each emission through one
 * private builder. The builder picks the label string, resolves it with the context and parses it
 * as HTML rich text. The caller decides which loader to subscribe to.
 */
package com.instacart.shopper.delivery.signature

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.signature.impl.R
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Reads what the signature screen shows about its delivery, either from the delivery screen's RPC
 * data or from the stored delivery.
 */
class SignatureDataUseCase(
    private val context: ContextThemeWrapper,
    private val orderDeliveryApi: OrderDeliveryApi,
    private val omega: OmegaStateTransitioner,
    private val deliveryId: Long,
    val optScreen: ISOptional<OmegaState.Screen>,
) {

    /**
     * Certified delivery is taken from the certified timer duration being non-null, so any
     * duration, zero included, counts as certified.
     */
    fun loadFromRpcData(): Observable<SignatureData> =
        omega.stateRpcData(GetScreenDetailsResponse::class, false).map { response ->
            val delivery = response.toClientModel()
            signatureData(
                isRxDelivery = delivery.deliveringOptions.isRxDelivery,
                isAlcoholic = delivery.deliveringOptions.isAlcoholic,
                addressState = delivery.deliveringAddress?.state,
                isCertifiedDelivery = delivery.deliveringOptions.certifiedTimerDurationSeconds != null,
            )
        }

    fun loadFromLegacyDelivery(): Observable<SignatureData> =
        orderDeliveryApi.deliveryOnce(deliveryId).toObservable().map { optional ->
            val delivery = optional.value()
            // isRxDelivery is compared with true, so a null flag counts as not Rx.
            signatureData(
                isRxDelivery = delivery.isRxDelivery == true,
                isAlcoholic = delivery.isAlcoholic,
                addressState = delivery.address?.state,
                isCertifiedDelivery = delivery.certifiedDelivery,
            )
        }

    /**
     * The label carries the pharmacy warning for Rx deliveries, else the California warning for
     * alcohol delivered in California, else the plain signature text.
     */
    private fun signatureData(
        isRxDelivery: Boolean,
        isAlcoholic: Boolean,
        addressState: String?,
        isCertifiedDelivery: Boolean,
    ): SignatureData {
        // The branches are checked in order, so Rx wins over alcohol, and an Rx alcoholic delivery
        // in CA gets the pharmacy warning. For example, isRxDelivery false, isAlcoholic true and
        // state "CA" selects the California text, while state "ca" or null falls through to the
        // plain text because the match is exact.
        val labelRes = when {
            isRxDelivery -> R.string.text_customer_signature_and_pharma_rx_warning
            isAlcoholic && addressState == CALIFORNIA -> R.string.text_customer_signature_and_california_alcohol_warning
            else -> R.string.text_customer_signature
        }
        // The input flags are passed through unchanged beside the rendered label.
        return SignatureData(
            label = context.getString(labelRes).parseAsHtmlRichText(),
            isRxDelivery = isRxDelivery,
            isAlcoholic = isAlcoholic,
            addressState = addressState,
            isCertifiedDelivery = isCertifiedDelivery,
        )
    }

    private companion object {
        const val CALIFORNIA = "CA"
    }
}
