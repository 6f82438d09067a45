/*
 * View model for a screen where the shopper enters the weight of one more package of a multi-scan
 * item. Events go through eventToResults, updateStateWithResult folds the results into
 * MultiScanWeightInputState, and Effect results are passed on as one-off effects. Screen load
 * combines the flow configuration, the stored packages, the picked item and the screen details,
 * then prefills the field from the last scanned barcode. Each weight edit is checked by the
 * validation use case, which sets the field error and whether the confirm button is enabled. On
 * confirm, the field value from the latest state goes to ConfirmPickedItemMapper, which stores the
 * package and restarts the flow.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.analytics.structured.StructuredMultiScanQuantifyAction
import com.instacart.shopper.analytics.structured.StructuredPickingValidationIssue
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.resolveToString
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_inputimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.item.scan.LastItemScannedRepo
import com.instacart.shopper.picking.ui.components.WeightInputSpec
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.PickedItemRepo
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseFactory
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseImpl
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.scan.Gtin
import com.instacart.shopper.scan.barcodeConfiguration
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The constructor properties are public because ConfirmPickedItemMapper reads the ids, flowType
 * and the repos directly from this view model.
 */
class MultiScanWeightInputVM(
  @Named(value = "batch_id") val batchId: Long,
  @Named(value = "order_delivery_id") val deliveryId: Long,
  @Named(value = "shopper_order_item_id") val shopperOrderItemId: Long,
  val flowSource: FlowSource,
  val flowType: FlowType,
  val lastItemScannedRepo: LastItemScannedRepo,
  val multiScanFlowRepo: MultiScanFlowRepoImpl,
  val multiScanRepo: WhiskPreferencesImpl,
  val pickedItemRepo: PickedItemRepo,
  val transformer: MultiScanWeightInputTransformerImpl,
  val clientMonitoring: ClientMonitoringApi,
  val omegaStateTransitioner: OmegaStateTransitioner,
  val analytics: MultiScanWeightInputAnalyticsUseCaseImpl,
  factory: ValidatePickedItemUseCaseFactory,
) : MviVM<MultiScanWeightInputEvent, MultiScanWeightInputResult, MultiScanWeightInputState, MultiScanWeightInputEffect>(
  MultiScanWeightInputState()
) {

  /**
   * Built with the same transitioner that supplies the screen details used for barcode
   * configuration.
   */
  val validatePickedItemUseCase: ValidatePickedItemUseCaseImpl =
    factory.create(transitioner = omegaStateTransitioner)

  /**
   * Wraps a throwable in an Error result, which the reducer turns into error content with a
   * dismiss action.
   */
  override fun errorResult(e: Throwable): MultiScanWeightInputResult = MultiScanWeightInputResult.Error(e)

  /**
   * Four event streams are merged here: load, dismissing the error, weight edits and confirm. The
   * load, edit and confirm streams use switchMap, so a new event of the same kind cancels work
   * that is still running for the previous one.
   */
  override fun eventToResults(events: Observable<MultiScanWeightInputEvent>): Observable<MultiScanWeightInputResult> =
    Observable.mergeArray<MultiScanWeightInputResult>(
      events.ofType(MultiScanWeightInputEvent.ScreenLoad::class.java)
        .switchMap { event ->
          clientMonitoring.increment("multi_scan.weight.appear", null)
          // The packages and the screen details are each limited to their first value by take(1).
          // The combiner returns an Observable, which the following flatMap flattens into the
          // result stream.
          Observable.combineLatest(
            multiScanFlowRepo.packageWeightInputFlow(
              shopperOrderItemId = shopperOrderItemId,
              type = flowType,
              source = flowSource
            )
              .toObservable(),
            multiScanRepo.observePackages(shopperOrderItemId).take(1),
            pickedItemRepo.pickedItem().map { ISOptional(it) }.toObservable(),
            omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false).take(1),
            { flow, packages, pickedItem, omegaScreenResponse ->
              val item = pickedItem.value
              // Without a picked item, nothing can be prefilled, so the load ends in an Error
              // result after logging the order item id.
              if (item == null) {
                val team: Team? = Codeowner_sharedshopper_picking_multiscan_weight_inputimpl.CODEOWNER
                // The !! makes a team that has no entry in teamTimberLoggers throw
                // NullPointerException; with no team, the default TimberLogger is used.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("pickedItem is null", LogValue("shopper_order_item_id", shopperOrderItemId))
                Observable.just<MultiScanWeightInputResult>(
                  MultiScanWeightInputResult.Error(IllegalStateException("pickedItem is null"))
                )
              } else {
                // As in the mapper, an empty lookup becomes an empty optional, so the screen still
                // loads without a prefilled value.
                lastItemScannedRepo.getLastScannedBarcode(item.id)
                  .map { ISOptional(it) }
                  .defaultIfEmpty(ISOptional(null))
                  .toObservable()
                  .flatMap { lastScannedBarcode ->

                    val barcodeConfiguration = barcodeConfiguration(omegaScreenResponse)
                    // The count includes the package being entered, so two stored packages give 3
                    // to the title text transformer.
                    val scannedCount = packages.size + 1
                    // The unit label is shown only for weighted cost units; for any other unit,
                    // the label is an empty string.
                    val unit = item.costUnit.takeIf { costUnit -> costUnit.isWeightedUnit() }?.value
                    // Example: a variable value of 499 becomes 4.99 after the division by 100.
                    // With costPricePerUnit 2.50, the division below gives 1.996 before
                    // formatting.
                    val textTransformer = transformer.weightInputSpecTextTransformer(scannedCount)

                    // The barcode's variable value is a price in cents.
                    val weight = lastScannedBarcode.value
                      ?.run { Gtin.createWithBarcode(barcode, format) }
                      ?.variableValue(barcodeConfiguration)
                      ?.div(100.0)

                    // The result is an empty string when costPricePerUnit is 0 or less, when no
                    // barcode was scanned, or when the barcode has no variable value, and the
                    // field then starts empty.
                    val predefinedUnits = item
                      .takeIf { it.costPricePerUnit > 0 }
                      ?.let { weight?.div(it.costPricePerUnit) }
                      ?.let { NumberExt.formatDoubleAsString(it) }
                      .orEmpty()

                    // If the flow has no view, the title, footer button and info row are all null.
                    val packageWeightInputFlowView = flow.view

                    // The footer button starts enabled; later WeightValidation results turn it on
                    // or off.
                    val content = MultiScanWeightInputContent(
                      title = packageWeightInputFlowView?.title?.resolveToString(textTransformer)?.toTextSpec(),
                      footerButton = packageWeightInputFlowView?.footer?.toButtonSpec(
                        isEnabled = true,
                        onClick = {
                          processInput(MultiScanWeightInputEvent.ConfirmButtonClick)
                        }
                      ),
                      infoRow = packageWeightInputFlowView?.let { view ->
                        view.headerTitle?.toAttributedTextSpec(transformer.idsTransformer)?.let { headerTitle ->
                          val headerSubtitle = view.headerSubtitle?.toAttributedTextSpec(transformer.idsTransformer)
                          // The info row is built only when a header title exists; the subtitle is
                          // optional.
                          ContentRowSpec(headerTitle.toInfoRowSpec(headerSubtitle))
                        }
                      },
                      weightInputSpec = WeightInputSpec(
                        value = predefinedUnits,
                        costUnitText = ValueText(unit.orEmpty()),
                        validity = Validity.Valid,
                        onValueChange = transformer.transformWeightChange(::processInput)
                      )
                    )

                    // An empty or non-numeric prefill counts as 0.0, so the autofilled metric
                    // below is recorded only for a positive parsed value.
                    val autofilledWeight = predefinedUnits.toDoubleOrNull() ?: 0.0

                    if (autofilledWeight > 0) {
                      clientMonitoring.increment("multi_scan.weight.autofilled", null)
                    }

                    // These cached analytics values are overwritten on every screen load.
                    analytics.cachedEventName = flow.analyticsEventName
                    analytics.cachedAutofilledWeight = autofilledWeight

                    Completable.complete()
                      .andThen(Observable.just<MultiScanWeightInputResult>(MultiScanWeightInputResult.ScreenLoad(content)))
                  }
              }
            })
            .flatMap { it }
        },
      events.ofType(MultiScanWeightInputEvent.DismissError::class.java)
        .map { MultiScanWeightInputResult.Error(null) },
      events.ofType(MultiScanWeightInputEvent.WeightValueChange::class.java)
        .switchMap { event ->
          clientMonitoring.increment("multi_scan.weight.entered", null)
          // Each edit validates the value against the current picked item, and a newer edit
          // cancels a validation that is still pending.
          pickedItemRepo.pickedItem().map { ISOptional(it) }
            .flatMap { pickedItem ->
              if (pickedItem.isEmpty) {
                // With no picked item, the typed value is kept and shown as valid, but confirming
                // is disabled.
                Single.just<MultiScanWeightInputResult>(
                  MultiScanWeightInputResult.WeightValidation(
                    weightInput = event.value,
                    textFieldValidity = Validity.Valid,
                    shouldEnableFooterButton = false
                  )
                )
              } else {
                // The entry is validated as a single unit with the typed weight, using the
                // found-or-replace picking type.
                validatePickedItemUseCase.execute(
                  orderItemId = shopperOrderItemId,
                  pickedItem = pickedItem.value(),
                  pickedQuantity = 1,
                  pickedWeight = event.value,
                  pickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE
                )
                  .flatMap { validationResults ->
                    val blockingResults = validationResults
                      .filter { r -> r.validationType != ValidationType.Quantity }
                      .filter { r -> r.boundType != ThresholdType.MATCH }
                      .filter { r -> !(r.boundType == ThresholdType.LOWER && r.isError.not()) }
                    // Quantity checks, MATCH bounds and LOWER bounds that are not errors are
                    // discarded first. For example, [Quantity error, UPPER error] leaves only the
                    // UPPER error, which disables the footer button.
                    val hasBlockingError = blockingResults.any { it.isError }
                    // The first remaining warning becomes the field's error text even when it is
                    // not blocking, so the field can show Error while the footer button stays
                    // enabled.
                    val warningMessage = blockingResults.firstOrNull { result -> result.warningMessage != null }?.warningMessage

                    // The latest typed value is cached for analytics on every validation, blocking
                    // or not.
                    analytics.cachedWeightInput = event.value

                    Completable.complete()
                      .andThen(
                        if (hasBlockingError) {
                          // Blocking issues are reported with the CTA marked disabled.
                          // onErrorComplete swallows an analytics failure, so the validation
                          // result is still emitted.
                          analytics.fireMultiScanQuantifyEvent(
                            action = StructuredMultiScanQuantifyAction.BLOCKING_VALIDATION_ISSUE,
                            blockingValidations = blockingResults.map { result ->
                              StructuredPickingValidationIssue(
                                validationIssueMessage = result.warningMessage?.toString().orEmpty(),
                                quantifyValidationType = result.validationType.trackingEventName
                              )
                            },
                            isCtaEnabled = false
                          )
                            .onErrorComplete()
                        } else {
                          // With no blocking error, nothing is reported and the result follows at
                          // once.
                          Completable.complete()
                        }
                      )
                      .andThen(
                        Single.just<MultiScanWeightInputResult>(
                          MultiScanWeightInputResult.WeightValidation(
                            weightInput = event.value,
                            textFieldValidity = if (warningMessage == null) Validity.Valid else Validity.Error(warningMessage),
                            shouldEnableFooterButton = hasBlockingError.not()
                          )
                        )
                      )
                  }
              }
            }.toObservable()
        },
      events.ofType(MultiScanWeightInputEvent.ConfirmButtonClick::class.java)
        .withLatestFrom(viewState) { _, state -> state }
        .switchMap(::confirmPickedItem)
    )

  // Saves the entered weight as a new package, then restarts the flow.
  private fun confirmPickedItem(state: MultiScanWeightInputState): Observable<MultiScanWeightInputResult> {
    // The weight is parsed from the field text in the latest state; an empty or non-numeric value
    // becomes null and is stored as a null weight.
    val weight = state.content?.weightInputSpec?.value?.toDoubleOrNull()
    // The optional is built here because ConfirmPickedItemMapper casts its input to ISOptional.
    return pickedItemRepo.pickedItem().map { ISOptional(it) }
      .flatMap(ConfirmPickedItemMapper(this, weight))
      .toObservable()
  }

  /**
   * ScreenLoad and Error clear the loading flag. WeightValidation changes only content that
   * already exists, so a validation that arrives before the screen has loaded is dropped.
   */
  override fun updateStateWithResult(state: MultiScanWeightInputState, result: MultiScanWeightInputResult): MultiScanWeightInputState =
    when (result) {
      is MultiScanWeightInputResult.ScreenLoad -> state.copy(
        isLoading = false,
        content = result.content
      )
      is MultiScanWeightInputResult.Error -> state.copy(
        isLoading = false,
        throwable = result.throwable,
        errorContentSpec = result.throwable?.toErrorSpec {
          // Dismissing sends DismissError, which produces Error(null). That clears throwable, and
          // the safe call leaves errorContentSpec null.
          processInput(MultiScanWeightInputEvent.DismissError)
        }
      )
      is MultiScanWeightInputResult.WeightValidation -> state.copy(
        content = state.content?.copy(
          footerButton = state.content.footerButton?.copy(enabled = result.shouldEnableFooterButton),
          weightInputSpec = state.content.weightInputSpec?.copy(
            value = result.weightInput.toString(),
            validity = result.textFieldValidity
          )
        )
      )
      is MultiScanWeightInputResult.Effect -> state
    }

  /**
   * Only Effect results become effects, such as the RestartFlow navigation emitted by
   * ConfirmPickedItemMapper; the reducer leaves state unchanged for them.
   */
  override fun resultsToEffects(results: Observable<MultiScanWeightInputResult>): Observable<MultiScanWeightInputEffect> =
    results.ofType(MultiScanWeightInputResult.Effect::class.java).map { it.effect }

  /**
   * The leave metric is recorded before the base class clears its own resources.
   */
  override fun onCleared() {
    clientMonitoring.increment("multi_scan.weight.leave", null)
    super.onCleared()
  }
}
