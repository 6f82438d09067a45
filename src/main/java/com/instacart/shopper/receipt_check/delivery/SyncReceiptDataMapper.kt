/*
 * Sends the receipt data collected in a state to the delivery repository, using the warehouse
 * location from the given warehouse meta. It logs the values being sent, waits for the sync to
 * finish, then emits one finish result that marks the sync as complete. The step index and the
 * step list are used only in the log line.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SyncReceiptDataMapper(
    private val vm: ReceiptCheckVM,
    private val state: ReceiptCheckState,
    private val index: Int,
    private val steps: List<ReceiptCheckStep>,
) : Function<OmegaMetaWithWarehouse, Observable<ReceiptCheckResult>> {
    override fun apply(warehouse: OmegaMetaWithWarehouse): Observable<ReceiptCheckResult> {
        val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        val ui = state.uiState
        logger.d(
            "receipt check sync data: " +
                " deliveryId=${vm.deliveryId}, receiptId=${ui.receiptId}," +
                "  bagCount=${ui.bagCount}, photos= ${ui.photos}, " +
                " warehouseLocationId=${warehouse.warehouseLocationId}, stepIndex=$index" +
                ",steps=$steps",
        )

        // state.data must be non-null when this runs, or the !! throws before any sync. Photos are
        // sent as their scans only. The finish result follows only after the sync call completes;
        // if the sync fails, its error passes downstream and no finish is emitted.
        return vm.deliveryRepo.syncReceiptData(
            warehouseLocationId = warehouse.warehouseLocationId,
            batchId = state.data!!.batch,
            omDeliveryId = vm.deliveryId,
            photos = ui.photos.map { it.scan },
            receiptId = ui.receiptId,
            bagCount = ui.bagCount,
            countryCodeIso2 = state.data.cameraConfig?.countryCode,
        )
            .andThen(
                Observable.just<ReceiptCheckResult>(
                    ReceiptCheckResult.Finish(
                        reason = ReceiptCheckResult.Finish.Reason.RECEIPT_SYNC_IS_COMPLETE,
                        currentStep = ui.currentStep,
                    ),
                ),
            )
    }
}
