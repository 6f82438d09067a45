/*
 * Chooses the receipt camera from whether receipt OCR is enabled. When it is enabled, the view
 * model's receipt API is initialised with loading shown, and success maps to the OCR camera. When
 * it is disabled, an analytics event is tracked and a warning is logged, then the regular fallback
 * camera is used.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CameraInitMapper(
    private val vm: ReceiptCheckVM,
) : Function<Boolean, Single<ReceiptCamera>> {
    override fun apply(receiptOcrEnabled: Boolean): Single<ReceiptCamera> {
        return if (receiptOcrEnabled) {
            vm.blinkReceiptApi.initOrError(showLoading = true)
                .onErrorReturnItem(false)
                .map(OcrAvailabilityToCamera)
        } else {
            val analyticsApi = vm.analyticsApi
            val map = mapOf(
                "batch_id" to analyticsApi.batchId.value,
                "delivery_id" to vm.deliveryId,
            )
            val event = AnalyticsEvent("receipt_check.dynamic_module_is_not_installed", null, map, 6)
            analyticsApi.analyticsApi.track(event)

            val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
            // Uses the team's logger when a code owner is set, otherwise the default Timber
            // logger; the !! requires the map to hold an entry for that team.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w("Dynamic OCR is not installed")
            Single.just(ReceiptCamera.FALLBACK_REGULAR_CAMERA)
        }
    }
}
