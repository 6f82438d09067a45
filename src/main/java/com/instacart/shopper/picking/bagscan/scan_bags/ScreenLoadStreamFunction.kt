/*
 * Builds the stream of loading, content and error states for the bag-scanning screen from a
 * ScreenLoad event, reading all data through the view model it is given. The current driver is
 * fetched once. After that, a Loading state and an optional orientation check run alongside the
 * batch stream. Each batch update becomes a full Result.ScreenLoad carrying the header, toolbar,
 * error texts, bag locations and a barcode scanner spec. Only after both of those streams complete
 * does it emit a fresh Loading and then delivery updates. The view model's flow type chooses the
 * orientation, strings, scan intent and developer test barcodes throughout.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.utils.RunnerCustomerTimerViewState
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import com.instacart.shopper.picking.utils.toRunnerToolbarViewState
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.ViewFinderSize
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable

/**
 * Works as an RxJava Function, so it can be used inside a flatMap or switchMap over screen events.
 */
internal class ScreenLoadStreamFunction(private val vm: ScanBagsVM) : Function<Event, Observable<ISLce<Result>>> {
  override fun apply(event: Event): Observable<ISLce<Result>> {
    // Any event other than ScreenLoad fails this cast with a ClassCastException.
    val screenLoad: Event.ScreenLoad = event as Event.ScreenLoad
    // The driver's admin and developer flags decide whether debug barcodes and debug features are
    // exposed. With delayErrors false, any error not turned into ISLce.Error ends the whole result
    // stream at once, such as a failed driver fetch or the missing-delivery throw below.
    return vm.driverRepo.singleDriver().toObservable().flatMap({ mp2: ISDriver ->
      val driver: ISDriver = mp2
      // Only pickup, load-package and scan-out flows have an orientation. The remaining flows get
      // null and skip the check.
      val orientationId: OrientationIdentifier? = when (vm.flowType) {
        BagScanFlowType.PICKUP, BagScanFlowType.SCAN_LOAD_PACKAGE -> OrientationIdentifier.ID_BAG_PICKUP_SCAN
        BagScanFlowType.SCANOUT -> OrientationIdentifier.ID_BAG_SCAN_OUT
        BagScanFlowType.PICKUP_BAG_COLLECTION, BagScanFlowType.LMD_BAG_SCAN, BagScanFlowType.LMD_BAG_SCANOUT -> null
      }
      // A completed orientation yields NoOpResult and an incomplete one yields OrientationResult.
      // With no orientation the stream completes without emitting anything.
      val observable: Observable<Result> = if (orientationId != null) {
        vm.orientationCompleteRepo.getCompletedOrientation(orientationId.identifier).toObservable()
          .map<Result> { completed: Boolean ->
            if (completed) {
              Result.NoOpResult()
            } else {
              Result.OrientationResult(orientationId)
            }
          }
      } else  {
        Observable.empty()
      }
      // Lookup errors become an Error state, so a failed orientation check does not terminate the
      // merged stream.
      val orientationLce: Observable<ISLce<Result>> = observable
        .map<ISLce<Result>> { v: Result ->
          ISLce.Content(v)
        }
        .onErrorReturn { error: Throwable ->
          ISLce.Error(error = error)
        }
      // Loading comes first so the screen has a state before the orientation lookup answers.
      val loadingThenOrientation: Observable<ISLce<Result>> = Observable.concatArray(
        Observable.just<ISLce<Result>>(ISLce.Loading()),
        orientationLce
      )
      val batchId = vm.batchId.value
      // Orientation and batch results interleave as they arrive. The delivery stream is attached
      // with concatWith to this merge, so it is only subscribed once both the orientation lookup
      // and the batch stream have completed.
      Observable.merge(loadingThenOrientation, vm.batchRepo.batchStream(batchId, true)
        .map(ISBatchExtractor)
        .switchMap<ISLce<Result>>(mapper@ { batch: ISBatch ->
          for (orderDelivery in batch.orderDeliveries) {
            // The delivery whose id equals vm.deliveryId is the one displayed. The first match
            // returns from the switchMap lambda.
            if (orderDelivery.id == vm.deliveryId) {
              val labelTemplate: ISBatch.LabelGenerationTemplate? = batch.labelGenerationTemplate
              val labelTemplate2: ISBatch.LabelGenerationTemplate =
                ISBatch.LabelGenerationTemplate.TEMPERATURE_TAGGED_4X4
              // The default viewfinder size is set only for pickup and load-package flows whose
              // batch does not use the TEMPERATURE_TAGGED_4X4 template. In every other case null
              // is passed.
              val barcodeSize: ViewFinderSize? = if ((labelTemplate != labelTemplate2
                  && (vm.flowType == BagScanFlowType.PICKUP
                  || vm.flowType == BagScanFlowType.SCAN_LOAD_PACKAGE))
              ) {
                ViewFinderSize.BARCODE_DEFAULT
              } else {
                null
              }
              val scanParams: Map<String, Serializable> = mapOf(
                "batch_id" to vm.batchId.value,
                "order_delivery_id" to vm.deliveryId)
              val scanActions: ScanActions = screenLoad.scanActions
              val simpleScanSendParamsEmitter: SimpleScanSendParamsEmitter =
                SimpleScanSendParamsEmitter(scanParams)
              // Bag-collection pickup scans with its own intent, and every other flow uses the
              // plain bag scan intent.
              val bagScan: ISBarcodeIntent = when (vm.flowType) {
                BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                BagScanFlowType.LMD_BAG_SCANOUT, BagScanFlowType.SCAN_LOAD_PACKAGE -> ISBarcodeIntent.BagScan
                BagScanFlowType.PICKUP_BAG_COLLECTION -> ISBarcodeIntent.BagCollectionScan
              }
              // Drivers with neither the admin role nor the developer flag get an empty Developer
              // spec. Of the rest, only PICKUP and SCANOUT get sample barcodes.
              val developer: BarcodeScanViewSpec.Developer =
                if (!driver.hasAdminRole() && !driver.isDeveloper) {
                  BarcodeScanViewSpec.Developer()
              } else if (vm.flowType == BagScanFlowType.PICKUP || vm.flowType == BagScanFlowType.SCANOUT) {
                // A null bag count is treated as 0 in the sample barcodes.
                val intValue = if (orderDelivery.getBagCount() != null) {
                  orderDelivery.getBagCount()!!.toInt()
                } else {
                  0
                }
                // Count bags already handled in this flow to build barcodes for the next bag
                val it: Iterator<ISBagLocation> = orderDelivery.bags.iterator()
                var countedBags = 0
                while (it.hasNext()) {
                  val element: Any? = it.next()
                  // In PICKUP a bag counts when it is found, and in SCANOUT when it is scanned
                  // out. SCAN_LOAD_PACKAGE cannot reach this loop, because the enclosing branch
                  // admits only PICKUP and SCANOUT.
                  if (!(vm.flowType != BagScanFlowType.PICKUP && vm.flowType != BagScanFlowType.SCAN_LOAD_PACKAGE || !(element as ISBagLocation).isFound) || !(vm.flowType != BagScanFlowType.SCANOUT || !(element as ISBagLocation).isScannedOut
                  )) {
                    countedBags++
                  }
                }
                // Two CODE_128 barcodes name the next bag. For example, delivery 42 with 2 counted
                // bags and a bag count of 5 gives "42-3-5" and "42-3-6". The second barcode's
                // total is one higher than the delivery's count.
                BarcodeScanViewSpec.Developer(
                  ISBarcode(
                    "${orderDelivery.id}-${countedBags + 1}-${intValue}",
                    BarcodeEncoding.CODE_128.key
                  ), ISBarcode(
                    "${orderDelivery.id}-${countedBags + 1}-${intValue + 1}",
                    BarcodeEncoding.CODE_128.key
                  )
                )
              } else {
                BarcodeScanViewSpec.Developer()
              }
              val barcodeScanViewSpec: BarcodeScanViewSpec = BarcodeScanViewSpec(
                scanActions,
                simpleScanSendParamsEmitter,
                bagScan,
                null,
                null,
                barcodeSize,
                developer
              )
              // The toolbar stream derived from this single batch uses true time, resources and
              // the omega screen value.
              val just: Observable<ISBatch> = Observable.just(batch)
              val value = vm.omegaScreen.value
              val it2: ISTrueTimeImpl = vm.trueTime
              val res: Resources = vm.resources
              val runnerToolbarViewState: Observable<RunnerToolbarViewState> =
                just.toRunnerToolbarViewState(res, it2, value)
              // This title belongs to a fixed toolbar state with the timer hidden. That state is
              // emitted ahead of every state from the derived toolbar stream.
              val resId: Int = when (vm.flowType) {
                BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                BagScanFlowType.LMD_BAG_SCANOUT -> R.string.scan_bags_header
                BagScanFlowType.PICKUP_BAG_COLLECTION -> R.string.scan_bag_collection_header
                BagScanFlowType.SCAN_LOAD_PACKAGE -> R.string.scan_load_package_title
              }
              val resources: Resources = vm.resources
              val runnerToolbarViewState2: RunnerToolbarViewState = RunnerToolbarViewState(
                true, resources.getString(resId),
                RunnerCustomerTimerViewState(false, null, null)
              )
              // Each batch update emits Loading, then one ScreenLoad per toolbar state: first the
              // fixed state, then each derived one. Errors in this inner chain become an Error
              // state, so the outer batch stream keeps running. switchMap discards this chain when
              // a newer batch arrives.
              return@mapper Observable.concatArray(
                Observable.just<ISLce<Result>>(ISLce.Loading()),
                Observable.concatArray(Observable.just(runnerToolbarViewState2),
                  runnerToolbarViewState)
                  .map { mp2: RunnerToolbarViewState ->
                    if (vm.flowType == BagScanFlowType.SCAN_LOAD_PACKAGE) {
                      // In the load-package flow the toolbar's first flag is forced to false,
                      // while its title and timer are kept.
                      RunnerToolbarViewState(false, mp2.title, mp2.timer)
                    } else {
                      mp2
                    }
                  }
                  .map<Result> { mp2: RunnerToolbarViewState ->
                    val pair = vm.getBagInformation(
                      orderDelivery
                    )
                    val bagCount: Int = pair.first
                    val locations = pair.second
                    val hasDeveloperDebugFeatures: Boolean =
                      driver.hasAdminRole() || driver.isDeveloper
                    // LMD flows put the last-mile external id in the header. Pickup, scan-out and
                    // load-package flows use the delivery code, and pickup and scan-out switch to
                    // tote wording in the tote-picking runner flow. Bag collection shows a fixed
                    // locations title.
                    val header: String = when (vm.flowType) {
                      BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT -> if (vm.isTotePickingRunnerFlow()) res.getString(
                        R.string.tote_picking_scan_bags_code,
                        orderDelivery.deliveryCode
                      ) else res.getString(
                        R.string.scan_bags_code,
                        orderDelivery.deliveryCode
                      )
                      BagScanFlowType.PICKUP_BAG_COLLECTION -> res.getString(R.string.scan_bag_collection_bag_locations)
                      BagScanFlowType.LMD_BAG_SCAN, BagScanFlowType.LMD_BAG_SCANOUT -> res.getString(
                        R.string.scan_bags_code,
                        orderDelivery.lastMileExternalId
                      )
                      BagScanFlowType.SCAN_LOAD_PACKAGE -> res.getString(
                        R.string.scan_load_package_code,
                        orderDelivery.deliveryCode
                      )
                    }
                    val batchComposite: Boolean = batch.isMultiBatch()
                    val totePickingRunnerFlow: Boolean =
                      vm.isTotePickingRunnerFlow()
                    // Tote-picking wording applies to every flow except bag collection, which has
                    // its own texts for both this string and the missing-bag string.
                    val unableToScannedError: ResourceText =
                      when (vm.flowType) {
                        BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                        BagScanFlowType.LMD_BAG_SCANOUT, BagScanFlowType.SCAN_LOAD_PACKAGE -> {
                          if (totePickingRunnerFlow) {
                            ResourceText((R.string.tote_picking_scan_bags_unable_to_scan_bag))
                          } else {
                            ResourceText((R.string.scan_bags_unable_to_scan_bag))
                          }
                        }
                        BagScanFlowType.PICKUP_BAG_COLLECTION -> {
                          ResourceText((R.string.scan_bags_unable_to_scan))
                        }
                      }
                    val backs: Boolean = vm.isTotePickingRunnerFlow()
                    val reportMissingBag: ResourceText = when (vm.flowType) {
                      BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                      BagScanFlowType.LMD_BAG_SCANOUT, BagScanFlowType.SCAN_LOAD_PACKAGE -> {
                        if (backs) {
                          ResourceText(R.string.tote_picking_scan_bags_report_missing_bag)
                        } else {
                          ResourceText(R.string.scan_bags_report_missing_bag)
                        }
                      }
                      BagScanFlowType.PICKUP_BAG_COLLECTION -> {
                        ResourceText(R.string.scan_bags_unable_to_locate)
                      }
                    }
                    Result.ScreenLoad(
                      locations,
                      batch,
                      orderDelivery,
                      hasDeveloperDebugFeatures,
                      header,
                      bagCount,
                      batchComposite,
                      mp2,
                      barcodeScanViewSpec,
                      unableToScannedError,
                      reportMissingBag
                    )
                  }
                  .map<ISLce<Result>> { v: Result -> ISLce.Content(v) }
                  .onErrorReturn { error: Throwable ->
                    ISLce.Error(error = error)
                  }
              )
            }
          }
          // Reached only when no delivery in the batch matches. RxJava turns this throw into an
          // onError of the merged stream, which is not converted into an Error state.
          throw NoSuchElementException("Collection contains no element matching the predicate.")
        }))
        .concatWith(Observable.concatArray(
          Observable.just<ISLce<Result>>(ISLce.Loading()),
           vm.deliveryRepo.deliveryStream(vm.deliveryId)
             .mapNotNull()
             .map<Result> { ScanBagsDeliveryUpdateMapper(vm).apply(it) as Result }
             .map<ISLce<Result>> { v: Result -> ISLce.Content(v) }
             .onErrorReturn { error: Throwable -> ISLce.Error(error = error) }
         ))
    }, false)
  }
}
