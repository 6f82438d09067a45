/*
 * Turns loaded batch and RPC data into screen load results for one delivery. It finds the delivery
 * in both sources and picks the step to show. It then chooses a receipt camera from two
 * experiments. Once the camera is known, it hands all of this to ScreenLoadResultMapper.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.split_install.DynamicReceiptOcrInstalledCheck
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import com.instacart.shopper.receipt_check.toRpcOrderDeliveries
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ScreenLoadRpcMapper(
    private val vm: ReceiptCheckVM,
    private val load: ReceiptCheckEvent.ScreenLoad
): Function<ReceiptCheckVM.ReceiptBatchDataWithRpc, ObservableSource<ReceiptCheckResult>> {

    override fun apply(it: ReceiptCheckVM.ReceiptBatchDataWithRpc): ObservableSource<ReceiptCheckResult> {
        val batch = it.batchData.batchOpt.value()
        // The delivery lookup may find nothing; in that case it is kept as an empty optional
        // instead of failing.
        val orderDelivery = ISOptional(batch.orderDeliveries.firstOrNull {
            it.id == vm.deliveryId
        })

        val rpcDelivery = it.rpcData.toRpcOrderDeliveries().firstOrNull {
            it.orderDeliveryId == vm.deliveryId
        }
        // Default to empty steps if we don't have an rpcDelivery
        val applicableSteps = rpcDelivery?.applicableSteps.orEmpty()

        // We should always have either a restored step or applicable steps
        val requestedStep = vm.savedStateHandle.get<ReceiptCheckRestoreData>("restore_data")?.currentStep
        // This block only logs. With no restored step and no steps, execution continues and
        // first() below throws NoSuchElementException, which the onErrorReturn in ScreenLoadMapper
        // turns into an Error effect.
        if (requestedStep == null && applicableSteps.isEmpty()) {
            val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            val meta = it.batchData.meta
            logger.e(
                "ReceiptCheck has no steps.",
                LogValue("batch_id" to vm.batchId.toString()),
                LogValue("order_delivery_id" to vm.deliveryId.toString()),
                LogValue("order_delivery_size" to batch.orderDeliveries.size.toString()),
                LogValue("has_order_delivery" to orderDelivery.isPresent().toString()),
                LogValue("wh" to meta.warehouseId.toString()),
                LogValue("wh_l" to meta.warehouseLocationId.toString()),
            )
        }
        // Re-read step from savedStateHandle
        val currentStep: ReceiptCheckStep = vm.savedStateHandle.get<ReceiptCheckRestoreData>("restore_data")?.currentStep
            ?: applicableSteps.first()

        // Pick the camera from the multi photo and OCR experiments
        val rouletteClient = vm.roulette.client
        // The multi photo experiment is checked first and wins: any variant other than CONTROL
        // gives the multiselect camera without consulting the OCR experiment. For example, multi
        // photo at CONTROL and OCR at a test variant leads to the OCR branch.
        val receiptCamera: Single<ReceiptCamera> = when {
            rouletteClient.evaluate(Features.newExperiment("mp_shopper_txn_receipt_multi_photo_capture_android")) != "CONTROL" ->
                Single.just(ReceiptCamera.NON_OCR_MULTISELECT_UX_CAMERA)

            // In this branch a failed install check counts as not installed, and any error from
            // camera setup falls back to the regular camera, so this Single does not fail.
            rouletteClient.evaluate(Features.newExperiment("mp_shopper_txn_receipt_ocr_camera_enabled")) != "CONTROL" ->
                Single.fromCallable(DynamicReceiptOcrInstalledCheck(vm.splitInstallChecker))
                    .onErrorReturnItem(false)
                    .flatMap(CameraInitMapper(vm))
                    .onErrorReturnItem(ReceiptCamera.FALLBACK_REGULAR_CAMERA)

            else -> Single.just(ReceiptCamera.FALLBACK_REGULAR_CAMERA)
        }

        // Screen load results come only after the camera Single succeeds, together with the
        // delivery, steps and current step found above.
        return receiptCamera
            .flatMapObservable(
                ScreenLoadResultMapper(
                    orderDeliveryOpt = orderDelivery,
                    currentRpcDelivery = rpcDelivery,
                    batch = batch,
                    screen = it,
                    vm = vm,
                    steps = applicableSteps,
                    currentStep = currentStep,
                    event = load
                )
            )
    }
}
