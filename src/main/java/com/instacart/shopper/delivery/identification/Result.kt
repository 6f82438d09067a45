/*
 * A sealed set of MviResult outcomes for the identification flow, so a `when` over a Result can be
 * exhaustive.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.scan.IdentificationParsingData

sealed class Result : MviResult() {
    class RemoveAlert : Result()
    /**
     * The throwable defaults to null, so an Error may carry no cause.
     */
    data class Error(val throwable: Throwable? = null) : Result()
    data class FlowDataUpdate(val flowData: IdentificationFlowData) : Result()
    /**
     * The parsed data is nullable, so loading can finish with flow data but no parsed ID data.
     */
    data class LoadResult(
        val flowData: IdentificationFlowData,
        val parsedData: IdentificationParsingData?
    ) : Result()

    data class NextClickedResult(val deliveryIdentification: OrderDeliveryIdentification) : Result()
    data class ModalDelegate(val modalSheetDelegate: SheetDelegate) : Result()
}
