/*
 * Turns product scan events into results, state and navigation effects for the item scanner finder
 * step. Each event type runs on its own stream in eventToResults, and those streams are merged.
 * Events that move the step through the omega transitioner, or that save an action result, emit no
 * result at all. Results reach updateStateWithResult, which sets loading, the modal, the
 * does-not-scan sheet and the error spec; resultsToEffects forwards only effect results. Modal and
 * sheet buttons hold the helper, whose consumer feeds their events back into processInput.
 */
package com.instacart.shopper.task.platform.productScan

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.task.platform.TaskActionResult
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import com.instacart.shopper.task.platform.TaskPlatformRoute
import com.instacart.shopper.task.platform.impl.R
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Drives the item scanner finder step: a scanned barcode is looked up and checked against the
 * barcodes the step's meta names, the result is shown as a modal whose buttons send the next event,
 * and the step moves on through the omega transitioner.
 */
class ProductScanVM(
    @Named("batch_id") private val batchId: Long,
    @Named("task_action_id") private val taskActionId: Long,
    private val omega: OmegaStateTransitioner,
    private val actionsRepo: TaskActionsRepoImpl,
    helperFactory: ProductScanVMHelper.Factory,
) : MviVM<ProductScanEvent, ProductScanResult, ProductScanState, ProductScanEffect>(ProductScanState()) {

    /**
     * The helper's consumer sends every event from the modal and sheet actions back into this VM's
     * own input, so a button tap goes through eventToResults like any other event. The same helper
     * is handed to the actions built in scannedBarcodeModal and updateStateWithResult.
     */
    private val helper: ProductScanVMHelper = helperFactory.create(ProductScanEventConsumer { processInput(it) })

    /**
     * A throwable handed to this hook becomes an Error result, which the reducer uses to clear
     * loading and set an error spec.
     */
    override fun errorResult(t: Throwable): ProductScanResult = ProductScanResult.Error(t)

    /**
     * switchMap on each event type drops the work still running for the previous event of that
     * type. For example, a second barcode scan while the first search is in flight discards the
     * first search's modal. RemoveAlert, ScanAgain and ShowBadge map straight to results without
     * reading the meta.
     */
    override fun eventToResults(events: Observable<ProductScanEvent>): Observable<out ProductScanResult> =
        Observable.mergeArray(
            events.ofType(ProductScanEvent.ScreenLoad::class.java).switchMap {
                // take(1) reads the current meta once, so loading clears on the first meta value
                // and later meta changes do not reload the screen.
                omega.meta<MetaItemScannerFinder>().take(1).map<ProductScanResult> { ProductScanResult.ScreenLoad() }
            },
            events.ofType(ProductScanEvent.BarcodeScan::class.java).switchMap { event ->
                when (val scan = event.scanResult) {
                    is ScanResult.Error -> Observable.just<ProductScanResult>(ProductScanResult.Error(scan))
                    is ScanResult.BarcodeDetected -> omega.meta<MetaItemScannerFinder>().take(1)
                        .switchMap { meta -> scannedBarcodeModal(meta, scan.barcode.barcode) }
                }
            },
            events.ofType(ProductScanEvent.DoesNotScan::class.java).switchMap {
                // Without a scan type in the meta there is no sheet to show.
                omega.meta<MetaItemScannerFinder>().take(1)
                    .filter { it.productScanType != null }
                    .map<ProductScanResult> { ProductScanResult.DoesNotScan(it.productScanType!!.type) }
            },
            events.ofType(ProductScanEvent.DoesNotScanConfirmed::class.java).switchMap {
                // andThen(empty) keeps the stream's result type while emitting nothing; the screen
                // changes only through the omega move.
                omega.move(OmegaState.MoveType.UNABLE_SCAN_ITEM).andThen(Observable.empty<ProductScanResult>())
            },
            events.ofType(ProductScanEvent.ScannedBarcodeTransition::class.java).switchMap {
                // The barcode goes to the SCANNED_BARCODE move inside the condition checker's move
                // arguments.
                omega.move(OmegaState.MoveType.SCANNED_BARCODE, OmegaConditionChecker.MoveArguments(barcode = it.barcode))
                    .andThen(Observable.empty<ProductScanResult>())
            },
            events.ofType(ProductScanEvent.ItemConfirmed::class.java).switchMap {
                // The confirmed barcode is saved as the action's input before the step moves on to the next one.
                actionsRepo.saveActionResults(
                    listOf(TaskActionResult(taskActionId, TaskActionResult.TaskActionResultData.Input(input = it.barcode)))
                )
                    .ignoreElement()
                    .andThen(omega.move(OmegaState.MoveType.NEXT))
                    .andThen(Observable.empty<ProductScanResult>())
            },
            events.ofType(ProductScanEvent.OnBackPressed::class.java).switchMap {
                // A back press moves the step to PREV and, like the other moves, emits no result.
                omega.move(OmegaState.MoveType.PREV).andThen(Observable.empty<ProductScanResult>())
            },
            events.ofType(ProductScanEvent.RemoveAlert::class.java).map<ProductScanResult> { ProductScanResult.RemoveAlert() },
            events.ofType(ProductScanEvent.ScanAgain::class.java).map<ProductScanResult> { ProductScanResult.ScanAgain() },
            events.ofType(ProductScanEvent.ShowBadge::class.java).map<ProductScanResult> {
                // Badge navigation is wrapped as an EffectResult so that resultsToEffects emits
                // it; the reducer leaves the state as it is for this result.
                ProductScanResult.EffectResult(ProductScanEffect.Navigate(TaskPlatformRoute.BatchIdBadge(batchId)))
            },
        )

    /**
     * Looks the barcode up and builds the modal: the meta's contains or not-contains modal with the
     * found item, or the item-not-found modal when the search has no hit.
     */
    private fun scannedBarcodeModal(meta: MetaItemScannerFinder, barcode: String): Observable<ProductScanResult> {
        // Without a scan type nothing is emitted, so a barcode scan on such a step shows neither a
        // modal nor an error.
        val scanType: ScanType = meta.productScanType ?: return Observable.empty()
        val type = scanType.type
        // Matching is an exact string lookup in the meta's barcode list, decided before the search
        // runs. For example, a scan of 012 against a list holding only 12 is not a match.
        val doesMatch = scanType.value.barcodes.contains(barcode)
        // The search only decides whether an item was found. The barcode is the query, and the
        // business entity id is passed in text form as the retailer id.
        return actionsRepo.searchItem(
            taskActionId = taskActionId,
            query = barcode,
            retailerId = meta.businessEntityId.toString(),
            intent = meta.intent,
            locale = meta.locale,
        ).toObservable().map<ProductScanResult> { output ->
            val item = output.item
            // When no item is found, the modal is the fixed not-found one: a primary scan-again
            // button, plus a skip button carrying the scan type and barcode. This modal is used
            // whatever the match result was.
            val modal = if (item == null) {
                ProductScanResultModalData(
                    title = ResourceText(R.string.tp_scan_invalidProductScan_itemNotFound_title),
                    description = ResourceText(R.string.tp_scan_invalidProductScan_itemNotFound_description),
                    itemScanOutput = null,
                    buttons = listOf(
                        ButtonSpec(
                            text = ResourceText(R.string.tp_scan_invalidProductScan_primaryCTA),
                            onClick = ScanAgainAction(helper),
                            type = ButtonType.Primary,
                        ),
                        ButtonSpec(
                            text = ResourceText(R.string.tp_scan_invalidProductScan_skipThisItemCTA),
                            onClick = ScanTypeItemAction(type, helper, barcode),
                        ),
                    ),
                )
            } else {
                // When an item is found, the meta's contains modal is used on a match and the
                // not-contains modal otherwise. Its text is taken as given, not from resources.
                val barcodeModal = if (doesMatch) meta.containsBarcodeModal else meta.notContainsBarcodeModal
                // listOfNotNull drops each button whose title is null, so this modal can have two,
                // one or no buttons.
                ProductScanResultModalData(
                    title = ValueText(barcodeModal.title),
                    description = barcodeModal.subtitle?.let { ValueText(it) },
                    itemScanOutput = DesiredItem(item.imageUrl, item.name, item.displaySize),
                    buttons = listOfNotNull(
                        barcodeModal.primaryButtonTitle?.let {
                            // Both buttons receive the scan type, the barcode and doesMatch, so
                            // their actions get the match result computed above.
                            ButtonSpec(
                                text = ValueText(it),
                                onClick = ScanTypeConfirmAction(type, helper, barcode, doesMatch),
                                type = ButtonType.Primary,
                            )
                        },
                        barcodeModal.secondaryButtonTitle?.let {
                            ButtonSpec(text = ValueText(it), onClick = ScanTypeMatchAction(type, helper, doesMatch, barcode))
                        },
                    ),
                )
            }
            // The modal reaches the state through ShowProductScanModal; a later ScanAgain sets it
            // back to null.
            ProductScanResult.ShowProductScanModal(modal)
        }
    }

    /**
     * Only EffectResult values become effects; every other result changes the state alone.
     */
    override fun resultsToEffects(results: Observable<ProductScanResult>): Observable<out ProductScanEffect> =
        results.ofType(ProductScanResult.EffectResult::class.java).map { it.effect }

    /**
     * Each result returns a copy of the state with only its own fields changed. DoesNotScan builds
     * a confirmation sheet: DESIRED uses the try-another strings, and every other type uses the
     * confirm-correct strings. The sheet's confirm button gets SheetDoesNotScanAction with the
     * helper. Error clears loading, and its error spec's callback sends RemoveAlert back into this
     * VM, which clears the spec. A null throwable leaves errorSpec null.
     */
    override fun updateStateWithResult(state: ProductScanState, result: ProductScanResult): ProductScanState =
        when (result) {
            is ProductScanResult.ScreenLoad -> state.copy(isLoading = false)
            is ProductScanResult.ShowProductScanModal -> state.copy(modal = result.modal)
            is ProductScanResult.ScanAgain -> state.copy(modal = null)
            is ProductScanResult.RemoveAlert -> state.copy(errorSpec = null)
            is ProductScanResult.DoesNotScan -> state.copy(
                bottomSheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                    title = ResourceText(
                        if (result.type == ScanType.Type.DESIRED) R.string.tp_doesNotScanSheet_tryAnotherTitle
                        else R.string.tp_doesNotScanSheet_confirmCorrect_title
                    ),
                    description = ResourceText(
                        if (result.type == ScanType.Type.DESIRED) R.string.tp_doesNotScanSheet_tryAnotherDescription
                        else R.string.tp_doesNotScanSheet_confirmCorrect_description
                    ),
                    onDismiss = SheetNoOpAction3,
                    buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                        secondaryButton = SheetSpec.Button(title = ResourceText(R.string.tp_scan_again), action = SheetNoOpAction1),
                        primaryButton = SheetSpec.Button(title = ResourceText(R.string.tp_confirm), action = SheetDoesNotScanAction(helper)),
                    ),
                ).toSheetDelegate()
            )
            is ProductScanResult.Error -> state.copy(
                isLoading = false,
                errorSpec = result.throwable?.toErrorSpec { processInput(ProductScanEvent.RemoveAlert()) },
            )
            is ProductScanResult.EffectResult -> state
        }
}
