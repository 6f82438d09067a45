/*
 * Turns each delivery update into scan results for the current scan state. The transformer for the
 * scan type rebuilds the view state, and the scan counts then decide the outcome. While scanning
 * is unfinished, one DeliveryUpdate is emitted. Otherwise the bag/package instruct step is marked
 * DONE in the repository, and only after that completes do the final update and a delayed Finish
 * effect follow.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.data.delivery.isBagOrPackageScan
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.state.rpc.ext.getItemScanStep
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.scan.DeliveryScanResult.DeliveryUpdate
import com.instacart.shopper.delivery.scan.DeliveryScanResult.Effect
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class DeliveryStreamUpdateFunction(
  private val state: DeliveryScanState,
  private val vm: DeliveryScanVM
) : Function<ISOrderDelivery, Observable<DeliveryScanResult>> {

  override fun apply(delivery: ISOrderDelivery): Observable<DeliveryScanResult> {
    // Throws if the state carries no delivering order delivery.
    val orderDelivery = state.deliveringOrderDelivery!!
    val itemScanStep = orderDelivery.deliveringOptions.reviewSteps.getItemScanStep()
    // Bag scan, and any type not listed, uses the bag transformer; vm::processInput lets the
    // rebuilt state send events back.
    val updatedState = when (state.scanType) {
      ScanType.ITEM_SCAN -> vm.deliveryItemScanTransformer.transform(delivery, state.deliveringOrderDelivery, state.hasAdminRole, vm::processInput)

      ScanType.PACKAGE_SCAN -> vm.deliveryPackageScanTransformer.let {
        it.helper.transform(delivery, state.deliveringOrderDelivery, state.hasAdminRole, vm::processInput, it.strings)
      }

      else -> vm.deliveryBagScanTransformer.let {
        it.helper.transform(delivery, state.deliveringOrderDelivery, state.hasAdminRole, vm::processInput, it.strings)
      }
    }
    // Only warns; shouldUpdate below is then false, so the step is marked done again.
    if (delivery.clientSettings.instructSteps.firstOrNull { it.type.isBagOrPackageScan() }?.isDone() == true) {
      val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
      // The !! throws if a code owner is set but has no registered logger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.w("Delivery scan is already done and trying to update it again.")
    }

    // Without an item scan step this is 0, so item scanning finishes at once.
    val numItemsOrdered = itemScanStep?.numOfItems ?: 0

    // Keeps emitting plain updates until everything is scanned or the scan step is already done.
    val shouldUpdate =
      when (state.scanType) {
        ScanType.ITEM_SCAN ->
          delivery.clientSettings.deliveryItemScan.size < numItemsOrdered &&
            delivery.clientSettings.instructSteps.firstOrNull { it.type.isBagOrPackageScan() }?.isDone() != true
        else -> {
          val numOfBags = orderDelivery.deliveringBag?.numOfBags ?: 0
          // Without bag data no bag counts as verified. Bags verified earlier, scanned now, or
          // scanned out are merged without duplicates.
          val verifiedBagIndices = orderDelivery.deliveringBag?.bags.orEmpty().filter { it.isVerified }.map { it.index }
          val scannedBagIndices = verifiedBagIndices + delivery.clientSettings.deliveryScannedBagIndices
          val scannedOutBagIndices = delivery.bags.filter { it.isScannedOut }.map { it.index }
          // Example: verified [0,1], scanned now [1,2] and scanned out [3] give 4 distinct bags;
          // with 1 reported missing and 5 bags, 1 + 4 < 5 is false, so the step finishes.
          val scannedBagCount = (scannedBagIndices + scannedOutBagIndices).distinct().size
          delivery.clientSettings.deliveryBagScanMissingBagsCount + scannedBagCount < numOfBags &&
            delivery.clientSettings.instructSteps.firstOrNull { it.type.isBagOrPackageScan() }?.isDone() != true
        }
      }
    return if (shouldUpdate) {
      Observable.just<DeliveryScanResult>(DeliveryUpdate(delivery, updatedState))
    } else {
      val instructSteps = delivery.clientSettings.instructSteps
      // Yields -1 when no bag or package step exists.
      val bagStepIndex = instructSteps.indexOfFirst { it.type.isBagOrPackageScan() }
      val updatedInstructSteps = nextStep(instructSteps, bagStepIndex, StepState.DONE)
      // An error from the step update ends the stream with no emissions; Finish(-1) waits 1050 ms
      // on the io scheduler, so the final update arrives first.
      vm.deliveryRepo.updateInstructStepsCompletable(updatedInstructSteps, vm.deliveryId).andThen(
        Observable.merge(
          Observable.just<DeliveryScanResult>(DeliveryUpdate(delivery, updatedState)),
          Observable.just<DeliveryScanResult>(Effect(DeliveryScanEffect.Finish(-1))).delay(1050L, TimeUnit.MILLISECONDS, Schedulers.io()))
      )
    }
  }
}
