/*
 * Runs the bag staging screen in the MVI style: events become results in eventToResults, each
 * result is folded into StageBagsState by updateStateWithResult, and resultsToEffects turns only
 * scan successes into one-shot effects. A load event starts two streams at once: one from the
 * transitioner's scan-bag-collection meta and one from the barcode scanner. Scan handling and the
 * remove and complete actions read the latest viewState. So the loading and completing flags, and
 * the user's current list of bag locations, decide how the next event is handled. Completing the
 * batch sends that list to the transitioner's move.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.OmegaStateScanBagCollection
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StageBagsVM(
  private val scanApi: ScanApi,
  private val bagCollectionScanHandler: BagCollectionScanHandlerImpl,
  private val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<StageBagsEvent, StageBagsResult, StageBagsState, StageBagsEffect>(StageBagsState()) {

  companion object {
    /**
     * Only the exact strings "slot" and "cart" get their own types; any other type keeps its raw
     * string, so ("A3", "locker") becomes Other("A3", "locker").
     */
    fun createBagLocation(locationName: String, locationType: String): BagLocation =
      when (locationType) {
        "slot" -> BagLocation.Slot(locationName)
        "cart" -> BagLocation.Cart(locationName)
        else   -> BagLocation.Other(locationName, locationType)
      }

    private fun asBagLocation(
      bags: List<OmegaStateScanBagCollection.MetaScanBagCollection.Bag>
    ): List<BagLocation> {
      // Gives one location per bag, in the same order as the input list.
      return bags.map {
        createBagLocation(
          locationName = it.locationName,
          locationType = it.locationType
        )
      }
    }
  }

  override fun eventToResults(events: Observable<StageBagsEvent>): Observable<StageBagsResult> {
    return Observable.mergeArray(
      events.ofType(StageBagsEvent.LoadStagedBags::class.java).switchMap {
        // Because the outer switchMap is on LoadStagedBags, a new load event cancels both the meta
        // stream and the scan stream and starts them again.
        val metaResults = omegaStateTransitioner.meta<OmegaStateScanBagCollection.MetaScanBagCollection>()
          .switchMap { meta ->
            val staged = meta.bagCollection
            // The meta's bags are split by wasStoredByUser: the user's own bags become the
            // editable list, and the rest are shown as other bags.
            val yourBags = asBagLocation(staged.filter { it.wasStoredByUser })
            val otherBags = asBagLocation(staged.filterNot { it.wasStoredByUser })
            // Error details are set only when meta.success is false. Otherwise null is sent, and
            // the MetaFetched reducer uses it to clear any open modal.
            val errorDetails = if (!meta.success) {
              ModalErrorDetails.BagScanningError(
                meta.bagScanningError.title,
                meta.bagScanningError.content,
                meta.bagScanningError.buttonText
              )
            } else {
              null
            }
            Observable.just(
              StageBagsResult.MetaFetched(yourBags, otherBags, errorDetails)
            )
          }
        // throttleFirst lets through the first scan in each two-second window and drops the rest.
        // Scans at 0s, 1s and 2.5s pass only at 0s and 2.5s. switchMapMaybe drops the work for an
        // earlier scan if a newer one arrives before it finishes.
        val scanResults = scanApi.observeScans()
          .throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation())
          .switchMapMaybe { scan: ISBarcode ->
            viewState.firstOrError().flatMapMaybe { state ->
              // Scans are ignored while bags are loading or the batch is being completed.
              if (state.isLoadingOtherBags || state.isCompletingBatch) {
                // Empty emits no result, so a blocked scan leaves the state and effects unchanged.
                Maybe.empty<StageBagsResult>()
              } else {
                when (val scanResult = bagCollectionScanHandler.processScan(scan.barcode)) {
                  is ScanResult.Success -> {
                    val bagLocation = scanResult.bagCollectionLocation
                      .let { createBagLocation(it.locationName, it.locationType) }
                    val bagLocations = state.yourBagLocations
                    // The duplicate check uses BagLocation equality against the user's current
                    // list. A repeat scan only shows the AlreadyScanned modal and leaves the list
                    // unchanged.
                    if (bagLocations.contains(bagLocation)) {
                      Maybe.just(
                        StageBagsResult.ScanError(
                          modalErrorDetails = ModalErrorDetails.AlreadyScanned
                        )
                      )
                    } else {
                      // The new location is added at the end of the list. The list in the state
                      // changes only when the reducer applies ScanSuccess.
                      Maybe.just(
                        StageBagsResult.ScanSuccess(
                          bagLocations = bagLocations + bagLocation,
                          stringResourceParams = bagLocation.displayStringResParams
                        )
                      )
                    }
                  }
                  ScanResult.InvalidCode -> {
                    Maybe.just(
                      StageBagsResult.ScanError(modalErrorDetails = ModalErrorDetails.InvalidCode)
                    )
                  }
                }
              }
            }
          }
        // Loading is emitted first and sets isLoadingOtherBags. Scans are then dropped until the
        // first MetaFetched clears that flag.
        return@switchMap Observable.merge(metaResults, scanResults).startWith(
          Observable.just(StageBagsResult.Loading())
        )
      },
      events.ofType(StageBagsEvent.ConfirmRemoveStagedBag::class.java).switchMap {
        // Only opens a confirmation modal that holds the index. The list changes only when a
        // RemovedStagedBag event follows.
        Observable.just(
          StageBagsResult.RemovedStagedBagConfirmation(
            modalErrorDetails = ModalErrorDetails.RemoveStagedBagConfirmation(
              it.yourBagLocationToRemoveIndex
            )
          )
        )
      },
      events.ofType(StageBagsEvent.RemoveStagedBag::class.java).switchMap { evt ->
        viewState.take(1).map { state ->
          val newList = state.yourBagLocations.toMutableList().apply {
            // The item is removed from a copy of the current list. The index must be within range
            // of the list as it is now, not as it was when the confirmation opened.
            removeAt(evt.yourBagLocationToRemoveIndex)
          }
          StageBagsResult.RemovedStagedBag(yourBagLocations = newList)
        }
      },
      events.ofType(StageBagsEvent.CompleteBatch::class.java).switchMap {
        // CompletingBatch is emitted before the move starts, and the flag it sets blocks scans.
        // BatchCompleted follows only after the move's completable finishes.
        viewState.take(1).flatMap { state ->
          omegaStateTransitioner.move(
            OmegaState.MoveType.NEXT,
            OmegaConditionChecker.MoveArguments(
              bagCollectionLocations = state.yourBagLocations.map {
                // Each location is converted to the condition checker's own type, passing the type
                // before the name.
                com.instacart.shopper.omega.condition.BagCollectionLocation(it.type, it.name)
              }
            )
          ).andThen(
            Observable.just<StageBagsResult>(StageBagsResult.BatchCompleted())
          ).startWith(
            Observable.just(StageBagsResult.CompletingBatch())
          )
        }
      },
      events.ofType(StageBagsEvent.HideModalSheet::class.java).switchMap {
        Observable.just(
          StageBagsResult.HideModalSheet()
        )
      }
    )
  }

  override fun resultsToEffects(
    results: Observable<StageBagsResult>
  ): Observable<out StageBagsEffect> {
    // concatMap keeps effects in result order. Only ScanSuccess produces DisplayScanSuccess,
    // carrying the string parameters of the scanned location.
    return results.concatMap {
      when (it) {
        is StageBagsResult.Loading                      -> Observable.empty()
        is StageBagsResult.MetaFetched                  -> Observable.empty()
        is StageBagsResult.RemovedStagedBagConfirmation -> Observable.empty()
        is StageBagsResult.RemovedStagedBag             -> Observable.empty()
        is StageBagsResult.CompletingBatch              -> Observable.empty()
        is StageBagsResult.BatchCompleted               -> Observable.empty()
        is StageBagsResult.ScanSuccess                  -> {
          Observable.just(
            StageBagsEffect.DisplayScanSuccess(
              it.stringResourceParams
            )
          )
        }
        is StageBagsResult.ScanError                    -> Observable.empty()
        is StageBagsResult.HideModalSheet               -> Observable.empty()
      }
    }
  }

  /**
   * ScanSuccess, RemovedStagedBag and HideModalSheet clear the modal. ScanError and the removal
   * confirmation replace it. MetaFetched replaces both lists and sets the modal to whatever the
   * meta supplied, including null.
   */
  override fun updateStateWithResult(prevState: StageBagsState, result: StageBagsResult): StageBagsState {
    return when (result) {
      is StageBagsResult.BatchCompleted               ->
        prevState.copy(
          isCompletingBatch = false
        )
      is StageBagsResult.CompletingBatch              ->
        prevState.copy(
          isCompletingBatch = true
        )
      is StageBagsResult.MetaFetched                  ->
        prevState.copy(
          isLoadingOtherBags = false,
          yourBagLocations = result.yourBagLocations,
          otherBagLocations = result.otherBagLocations,
          modalErrorDetails = result.modalErrorDetails
        )
      is StageBagsResult.Loading                      ->
        prevState.copy(
          isLoadingOtherBags = true
        )
      is StageBagsResult.RemovedStagedBag             ->
        prevState.copy(
          yourBagLocations = result.yourBagLocations,
          modalErrorDetails = null
        )
      is StageBagsResult.RemovedStagedBagConfirmation ->
        prevState.copy(
          modalErrorDetails = result.modalErrorDetails
        )
      is StageBagsResult.ScanError                    ->
        prevState.copy(
          modalErrorDetails = result.modalErrorDetails
        )
      is StageBagsResult.ScanSuccess                  ->
        prevState.copy(
          modalErrorDetails = null,
          yourBagLocations = result.bagLocations
        )
      is StageBagsResult.HideModalSheet               ->
        prevState.copy(
          modalErrorDetails = null
        )
    }
  }
}
