/*
 * Drives the quantity and weight entry screen for picking one order item, or an item added with no
 * order item. Screen events are mapped to result streams in eventToResults, and
 * updateStateWithResult folds each result into the view state. ResultsToEffectsMapper then turns
 * the same results into one-off effects. The helper methods are shared by the mapper classes: they
 * choose the picked item, the baseline amount it is checked against, the weight to record and the
 * flow type used in analytics. The feature toggles are read on each call, not cached.
 */
package com.instacart.shopper.picking.item.quantify

import com.instabug.library.sessionV3.ratingDialogDetection.e
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.ValueText
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.structured.StructuredOrderItemPickingFlowType
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.instacart.shopper.data.orderitem.findCustomerRequestedChange
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.InStoreAnalyticsImpl
import com.instacart.shopper.picking.core.OrderUpdateUseCaseImpl
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementDisplayUseCaseImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.item.quantify.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.instacart.shopper.picking.utils.bypassWeight
import com.instacart.shopper.picking.utils.isReplacing
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.picking.validations.hasAmountToPick
import com.instacart.shopper.picking.validations.DeliveryValidatorImpl
import com.instacart.shopper.picking.validations.ItemValidationBaseline
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ReplacementValidationInfo
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseFactory
import com.instacart.shopper.picking.validations.ValidationAnalyticsImpl
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.scan.GS1DatabarExtractor
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.sourced.images.SourcedImagesNextActionUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Named

class ItemQuantifyVM internal constructor(
  val batchId: BatchId,
  @Named("order_delivery_id") internal val deliveryId: Long,
  @Named("order_item_id") internal val orderItemId: Long,
  @Named("replacement_item") internal val replacedOrAddedItem: ISItem?,
  val scanResult: ISBarcode?,
  @Named("via") internal val via: ISOrderItem.OrderItemSetVia?,
  @Named("bypass_digital_scale_scan") internal val bypassDigitalScaleScan: Boolean,
  @Named("prefill_weight") internal val prefillWeight: Double?,
  internal val itemPickingType: ItemPickingType,
  internal val barcode: ISBarcode?,
  internal val orderItemsRepo: ISOrderItemsRepoApi,
  internal val orderUpdateUseCase: OrderUpdateUseCaseImpl,
  internal val quantifyAnalytics: ItemQuantifyAnalyticsImpl,
  internal val itemValidator: ItemValidatorImpl,
  internal val deliveryValidator: DeliveryValidatorImpl,
  internal val digitalScaleApi: DigitalScaleApiImpl,
  internal val validationAnalytics: ValidationAnalyticsImpl,
  internal val omegaStateTransitioner: OmegaStateTransitioner,
  internal val transformer: ItemQuantifyTransformer,
  internal val partialReplacementDisplayUseCase: PartialReplacementDisplayUseCaseImpl,
  internal val idsTransformer: IdsTransformerImpl,
  internal val schedulerProvider: SchedulerProviderImpl,
  internal val sourcedImagesNextActionUseCase: SourcedImagesNextActionUseCase,
  internal val orientationCompletedRepoApi: ISOrientationCompletedRepoApi,
  internal val calculator: PartialReplacementAmountCalculatorImpl,
  internal val inStoreRoulette: InStoreRouletteImpl,
  internal val pickingFlowRepo: PickingFlowRepoImpl,
  factory: ValidatePickedItemUseCaseFactory,
  internal val binAssignmentEligibilityChecker: BinAssignmentEligibilityCheckerImpl,
  inStoreAnalyticsFactory: InStoreAnalyticsFactoryImpl,
) :
  MviVM<QuantifyEvent, QuantifyResult, QuantifyViewState, QuantifyEffect>(QuantifyViewState.EMPTY) {

  val tag = "ItemValidationVM"

  // Built from the state transitioner and the analytics API exposed by the injected factory, so it
  // reports through the same transitioner as the rest of the view model.
  internal val inStoreAnalytics = InStoreAnalyticsImpl(omegaStateTransitioner, inStoreAnalyticsFactory.analyticsApi)

  // Created once per view model from the factory, bound to this view model's state transitioner,
  // and reused by every call to getValidations.
  private val validatePickedItemUseCase = factory.create(omegaStateTransitioner)

  // Each event type gets its own stream, and all of them are merged. With switchMap, a newer event
  // of the same type drops the work still running for the previous one. With flatMap, every
  // event's work runs to completion. A screen load feeds three separate streams. A quantity or
  // weight update feeds two. The first validates at once against the latest view state. The second
  // waits for a 500 ms pause on the computation scheduler, so typing 1, 12, 120 quickly triggers
  // only one partial replacement recalculation, for 120. The appeared and disappeared handlers are
  // Completables and add no results.
  override fun eventToResults(sharedEvents: Observable<QuantifyEvent>): Observable<out QuantifyResult> {
    return Observable.mergeArray(
      sharedEvents.ofType<QuantifyEvent.ScreenLoad>().switchMap(OnLoadFunction(this)),
      sharedEvents.ofType<QuantifyEvent.ScreenLoad>().switchMap(TrackExperimentMapper(this)),
      sharedEvents.ofType<QuantifyEvent.ScreenLoad>().switchMap(OrientationLoadScreenLoadMapper(this)),
      sharedEvents.ofType<QuantifyEvent.Back>().switchMap(BackEventMapper),
      sharedEvents.ofType<QuantifyEvent.QuantityWeightUpdate>()
        .withLatestFrom(viewState, QuantityWeightUpdatePairer)
        .flatMap(QuantityWeightUpdateMapper(this)),
      sharedEvents.ofType<QuantifyEvent.QuantityWeightUpdate>()
        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
        .withLatestFrom(viewState, UpdateWithStatePair)
        .flatMap(PartialReplacementIndicatorsStep(this)),
      sharedEvents.ofType<QuantifyEvent.ConfirmButtonClicked>().switchMap(ConfirmButtonClickMapper(this)),
      sharedEvents.ofType<QuantifyEvent.NavigateToSourcedImagesOrientation>()
        .flatMap(NavigateToSourcedImagesOrientationFunction(this)),
      sharedEvents.ofType<QuantifyEvent.SourcedImagesOrientationOnFinishResult>()
        .switchMap(SourcedImagesOrientationFinishMapper(this)),
      sharedEvents.ofType<QuantifyEvent.DismissPartialReplacementEducation>()
        .flatMapSingle(DismissPartialReplacementEducationMapper(this)),
      sharedEvents.ofType<QuantifyEvent.ViewAppeared>().switchMapCompletable(ViewAppearedMapper(this))
        .toObservable(),
      sharedEvents.ofType<QuantifyEvent.ViewDisappeared>().switchMapCompletable(ViewDisappearedMapper(this))
        .toObservable(),
      sharedEvents.ofType<QuantifyEvent.PickingFlowCompleted>().flatMap(PickingFlowCompletedMapper(this))
    )
  }

  override fun resultsToEffects(results: Observable<QuantifyResult>): Observable<out QuantifyEffect> {
    // concatMap keeps effects in the same order as their results, since each result's effects must
    // finish before the next result is mapped.
    return results.concatMap(ResultsToEffectsMapper(this))
  }

  // Uses the validation use case while its toggle is on, else validates against the latest view state
  internal fun getValidations(item: ISItem, quantity: Int, weight: Double): Observable<List<ValidationResult>> {
    // The toggle is read on every call, so switching it changes the path taken by the next
    // validation.
    if ((inStoreRoulette.client as RouletteClient).evaluate(FeatureToggle("ful_shopper_quantify_validation_refactor"))) {
      // The use case produces a single list of validation results, which is then passed through
      // the same tracking step as the view state path.
      return validatePickedItemUseCase.execute(orderItemId, item, quantity, weight, itemPickingType)
        .flatMapObservable(LegacyValidationsTracking(this, quantity, weight))
    }
    // Waits for the first view state that has a picked item and takes only that one. This way, a
    // call made before the screen has loaded still validates once loading finishes, and it does
    // not run again on later state changes.
    return viewState
      .filter { it.pickedItem != null }
      .take(1)
      .map(LegacyValidationsMapper(this, quantity, weight))
      .switchMap(LegacyValidationsTracking(this, quantity, weight))
  }

  // Type 2 barcodes encode the price, so the weight is derived from it when digital scale weighing is skipped
  internal fun getWeightToUse(
    orderItem: ISOrderItem?,
    quantity: Int,
    weight: Double,
    digitalScaleScanRequired: Boolean
  ): Double {
    // The check returns false without an order item, so the barcode lookup below only runs when an
    // order item exists.
    val shouldSkipWeight = shouldSkipWeightForDigitalScale(orderItem, digitalScaleScanRequired)
    if (shouldSkipWeight) {
      // The price from the barcode is divided by the picked item's price per unit. For example,
      // with an extracted price of 500 and a price per unit of 2.5, the weight is 200.0. If there
      // is no barcode, or no price can be extracted, the code falls through to the rules below.
      val weightFromBarcode = barcode
        ?.let { GS1DatabarExtractor.extractPriceFromType2Barcode(it.barcode, it.format) }
        ?.let { it.toDouble() / getPickedItem(orderItem).pricePerUnit }
      if (weightFromBarcode != null) {
        return weightFromBarcode
      }
    }
    // An added item with no order item always keeps the weight as it was entered.
    if (orderItem == null) {
      return weight
    }
    val item = replacedOrAddedItem ?: orderItem.item
    // When weight entry is bypassed, or the scale step is skipped without a barcode price, the
    // expected weight stands in. For example, a par weight of 0.5 with a quantity of 3 gives 1.5.
    return if (bypassWeight(item, orderItem) || shouldSkipWeight) item.parWeight * quantity else weight
  }

  // The replaced or added item takes precedence over the order item's own item
  internal fun getPickedItem(
    orderItem: ISOrderItem?
  ): ISItem {
    // If the order item is null, a replacement or added item is required, or the !! throws.
    return when {
      orderItem == null -> replacedOrAddedItem!!
      replacedOrAddedItem == null -> orderItem.item
      else -> replacedOrAddedItem
    }
  }

  internal fun orderItemPickingFlowType(orderItem: ISOrderItem?): StructuredOrderItemPickingFlowType {
    // Branches are checked in order and the first match wins. For example, a replacement picked
    // against an order item that also has a customer requested change is reported as
    // REPLACED_OR_REFUNDED, not ORDER_ITEM_CHANGE.
    return when {
      orderItem == null -> StructuredOrderItemPickingFlowType.ADD_NEW_ITEM
      getPickedItem(orderItem).isReplacing(orderItem) -> StructuredOrderItemPickingFlowType.REPLACED_OR_REFUNDED
      orderItem.findCustomerRequestedChange() != null -> StructuredOrderItemPickingFlowType.ORDER_ITEM_CHANGE
      orderItem.isParentOfPartialReplacement -> StructuredOrderItemPickingFlowType.PARTIALLY_FOUND
      itemPickingType == ItemPickingType.CREATE_PARTIAL_REPLACEMENT -> StructuredOrderItemPickingFlowType.PARTIALLY_REPLACED
      else -> StructuredOrderItemPickingFlowType.FOUND
    }
  }

  override fun updateStateWithResult(
    viewState: QuantifyViewState,
    result: QuantifyResult
  ): QuantifyViewState {
    return when (result) {
      is QuantifyResult.ScreenLoad -> {
        val orderItem = result.orderItem
        // The baseline is worked out again on every screen load, so the text below always reflects
        // the replacement data in that same result.
        val baseline = determineBaselineItem(
          orderItem = orderItem,
          customerSelectedReplacementItem = result.customerSelectedReplacementItem,
          matchingSuggestedReplacement = result.matchingSuggestedReplacement,
          matchingExactItemReplacement = result.matchingComplianceReplacement,
          itemPickingType = itemPickingType
        )
        val selectedItem = result.pickedItem
        // Shopper-added items and partial replacements get no quantity or weight text
        val hideBaselineText = orderItem?.isShopperAdded == true ||
          listOf(ItemPickingType.CREATE_PARTIAL_REPLACEMENT, ItemPickingType.UPDATE_PARTIAL_REPLACEMENT)
            .contains(itemPickingType)
        val quantityText: Text = if (hideBaselineText) {
          Text.EMPTY
        } else {
          val displayRequestUnit = selectedItem.displayRequestUnit
          val baselineQuantity = baseline.quantity
          // The baseline amount is shown only when the baseline item is the same product as the
          // item being picked. Otherwise only the unit is shown, so a replacement does not display
          // the original item's quantity.
          if (baseline.item?.productId == selectedItem.productId && baselineQuantity != null) {
            Text.fromResource(
              R.string.text_quantity_2_decimal_endText_format,
              listOf(baselineQuantity, displayRequestUnit ?: "")
            )
          } else if (displayRequestUnit != null) {
            Text.value(displayRequestUnit)
          } else {
            Text.EMPTY
          }
        }
        val weightText: Text = if (hideBaselineText) {
          Text.EMPTY
        } else {
          // The weight is formatted before the product check, but it is shown only when the
          // products match; otherwise only the cost unit label appears.
          val baselineWeight = baseline.weight?.let { NumberExt.formatDoubleAsString(it) }
          if (baseline.item?.productId == selectedItem.productId && baselineWeight != null) {
            Text.fromResource(
              R.string.text_quantity_2_decimal_endText_format,
              listOf(baselineWeight, selectedItem.costUnit.value)
            )
          } else {
            Text.value(selectedItem.costUnit.value)
          }
        }
        // Amount shown in the item title, taken from the source that the picked item matches
        val change = orderItem?.findCustomerRequestedChange()
        val changeItem = change?.item
        val replacementItem = result.customerSelectedReplacementItem
        // The same precedence applies here as for the baseline: a customer change, then the
        // customer's chosen replacement, then the order item. Loose weight items show a weight
        // instead of a count. A chosen replacement in a partial replacement flow shows no amount
        // in the title.
        val titleAmount: Double? = if (change != null && changeItem != null && selectedItem.id == changeItem.id) {
          if (selectedItem.isLooseWeight()) change.weight() else change.quantity
        } else if (replacementItem != null && replacementItem.item?.id == selectedItem.id) {
          if (itemPickingType.isPartialReplacement()) null else replacementItem.quantity
        } else if (orderItem != null && orderItem.item?.id == selectedItem.id) {
          if (selectedItem.isLooseWeight()) orderItem.orderedWeight else orderItem.orderedQuantity
        } else {
          null
        }
        // With no order item there is no title spec, so the item spec is built without an amount
        // title.
        val fulfillmentTitleSpec = if (orderItem != null) {
          FulfillmentTitleTextSpec(selectedItem, titleAmount)
        } else null
        val fulfillmentItemSpec = selectedItem.toFulfillmentItemSpec(
          transformer.currencyUtil,
          size = FulfillmentItemSpec.ImageSize.SMALL,
          includeUnits = false,
          titleSpec = fulfillmentTitleSpec
        )
        // The remaining amount of the original item is shown only while a partial replacement flow
        // exists and this screen is creating or updating a partial replacement.
        val partialReplacementText: ValueText? =
          if (orderItem != null && orderItem.partialReplacementFlow != null && itemPickingType.isPartialReplacement()) {
            Text.value(transformer.amountFormatter.formatRemainingAmount(orderItem))
          } else null
        val uiState = QuantifyViewState.UiState(
          quantityText,
          weightText,
          result.enableWeightInput,
          pickedItemSpec = fulfillmentItemSpec,
          dynamicContent = result.dynamicContent,
          originalItemAnchorQuantity = partialReplacementText,
          quantityInputHintText = result.quantityInputHintText,
          weightInputHintText = result.weightInputHintText
        )

        // Clearing isLoading here is what ends the loading display after a screen load. All other
        // load data replaces the previous state wholesale.
        viewState.copy(
          isLoading = false,
          orderItem = orderItem,
          pickedItem = result.pickedItem,
          customerSelectedReplacementItem = result.customerSelectedReplacementItem,
          matchingSuggestedReplacement = result.matchingSuggestedReplacement,
          matchingComplianceReplacement = result.matchingComplianceReplacement,
          showScaleItemInfo = result.showScaleItemInfo,
          deliveryOrderItems = result.orderItems,
          weightUnit = result.weightUnit,
          hasQuantityInput = result.hasQuantityInput,
          hasWeightInput = result.hasWeightInput,
          scannedWeight = result.scannedWeight,
          noCustomerInteractions = result.noCustomerInteractions,
          showDigitalScalesExperience = result.showDigitalScalesExperience,
          analyticsProperties = result.analyticsProperties,
          isAlcoholAllowed = result.isAlcoholAllowed,
          customerHasNotificationsEnabled = result.customerHasNotificationsEnabled,
          customerFirstName = result.customerFirstName,
          batchRank = result.batchRank,
          isMultiBatch = result.isMultiBatch,
          uiState = uiState
        )
      }

      is QuantifyResult.QuantityWeightUpdateResult -> {
        val blockingSuggestion = result.blockingSuggestion
        // Confirming is only possible while no blocking suggestion is shown
        val confirmButtonEnabled = blockingSuggestion is QuantifySuggestion.NoSuggestion
        viewState.copy(
          isSubmitEnabled = confirmButtonEnabled,
          quantitySuggestion = result.quantitySuggestion,
          weightSuggestion = result.weightSuggestion,
          nonBlockingSuggestion = result.nonBlockingSuggestion,
          blockingSuggestion = blockingSuggestion,
          uiState = viewState.uiState.copy(
            quantityInputHintText = result.quantityInputHintText,
            weightInputHintText = result.weightInputHintText
          )
        )
      }
      is QuantifyResult.PartialReplacementInformationResult -> {
        viewState.copy(
          uiState = viewState.uiState.copy(
            partialReplacementInformationSpec = result.partialReplacementInformationSpec
          )
        )
      }

      is QuantifyResult.ModalSheet -> {
        viewState.copy(
          uiState = viewState.uiState.copy(sheetDelegate = result.sheetDelegate)
        )
      }

      is QuantifyResult.UpdateSubmitButtonLoading -> {
        viewState.copy(isSubmitting = result.isSubmitting)
      }

      is QuantifyResult.ErrorResult -> {
        // The error itself is not stored; the only state change is ending the loading display.
        viewState.copy(isLoading = false)
      }

      is QuantifyResult.Effect,
      is QuantifyResult.Back,
      is QuantifyResult.Finish,
      is QuantifyResult.ShowDigitalScalesBottomSheet,
      is QuantifyResult.ShowSourcedImageOrientation,
      is QuantifyResult.ShowOrientation -> viewState
    }
  }

  override fun errorResult(error: Throwable): QuantifyResult {
    // The throwable is wrapped unchanged; the reducer above responds to it only by clearing the
    // loading flag.
    return QuantifyResult.ErrorResult(error)
  }

  // Picks the item and amount the picked item is validated against, in order of precedence:
  // customer requested change, customer selected replacement, matching suggested replacement,
  // matching compliance replacement, then the order item itself
  @Suppress("ComplexCondition")
  internal fun determineBaselineItem(
    orderItem: ISOrderItem?,
    customerSelectedReplacementItem: ReplacementItem?,
    matchingSuggestedReplacement: ReplacementValidationInfo?,
    matchingExactItemReplacement: ReplacementValidationInfo?,
    itemPickingType: ItemPickingType
  ): ItemValidationBaseline {
    // The first matching branch wins, so a customer requested change always takes precedence over
    // any replacement.
    return when {
      orderItem?.findCustomerRequestedChange()?.item != null
        && replacedOrAddedItem != null
        && replacedOrAddedItem.isSameProduct(orderItem.findCustomerRequestedChange()!!.item!!) -> {
        // The change quantity is truncated with toInt, so 2.7 becomes 2.
        return ItemValidationBaseline(
          item = orderItem.findCustomerRequestedChange()!!.item!!,
          quantity = orderItem.findCustomerRequestedChange()!!.quantity.toInt(),
          weight = orderItem.findCustomerRequestedChange()!!.weight()
        )
      }

      customerSelectedReplacementItem?.item != null
        && replacedOrAddedItem != null
        && replacedOrAddedItem.isSameProduct(
          customerSelectedReplacementItem.item!!
        ) -> {
        return when {
          // In a partial replacement, the customer's replacement is checked against what remains
          // of the original item, not against the replacement's own quantity. Both amounts are
          // null when there is no order item.
          itemPickingType.isPartialReplacement() -> ItemValidationBaseline(
            item = customerSelectedReplacementItem.item,
            quantity = orderItem?.let { calculator.remainingQuantity(orderItem).toInt() }, // amount of OG item remaining
            weight = orderItem?.let { calculator.remainingWeight(orderItem) } // amount of OG item weight remaining
          )

          else -> ItemValidationBaseline(
            item = customerSelectedReplacementItem.item,
            quantity = customerSelectedReplacementItem.quantity.toInt(),
            weight = customerSelectedReplacementItem.quantity * when {
              // The weight is the quantity times the par weight for variable items with a non-zero
              // par weight. Otherwise it is the quantity itself. For example, quantity 2 with par
              // weight 0.75 gives 1.5, and a non-variable item with quantity 2 gives 2.0.
              customerSelectedReplacementItem.item!!.isVariableItem() && customerSelectedReplacementItem.item!!.parWeight != 0.0 -> customerSelectedReplacementItem.item!!.parWeight
              else -> 1.0
            }
          )
        }
      }

      // The suggested replacement is used only when hasAmountToPick holds for it. Otherwise the
      // compliance replacement is tried next.
      matchingSuggestedReplacement != null && matchingSuggestedReplacement.hasAmountToPick() -> {
        ItemValidationBaseline(
          item = matchingSuggestedReplacement.item,
          quantity = matchingSuggestedReplacement.amountToPick?.quantity?.toInt(),
          weight = matchingSuggestedReplacement.amountToPick?.weight
        )
      }

      // Reached only when no suggested replacement with an amount to pick matched.
      matchingExactItemReplacement != null && matchingExactItemReplacement.hasAmountToPick() -> {
        ItemValidationBaseline(
          item = matchingExactItemReplacement.item,
          quantity = matchingExactItemReplacement.amountToPick?.quantity?.toInt(),
          weight = matchingExactItemReplacement.amountToPick?.weight
        )
      }

      // With no matching replacement, a partial replacement is checked against the remaining
      // amount of the original item.
      itemPickingType.isPartialReplacement() -> {
        ItemValidationBaseline(
          item = orderItem?.item,
          quantity = orderItem?.let { calculator.remainingQuantity(orderItem).toInt() }, // amount remaining for partial replacement
          weight = orderItem?.let { calculator.remainingWeight(orderItem) }, // amount of weight remaining for partial replacement
        )
      }

      else -> {
        // Without an order item, the item and both amounts are null.
        ItemValidationBaseline(
          item = orderItem?.item,
          quantity = orderItem?.orderedQuantity?.toInt(),
          weight = orderItem?.orderedWeight
        )
      }
    }
  }

  // Weighing on the digital scale is skipped for variable items whose type 2 barcode encodes the price
  internal fun shouldSkipWeightForDigitalScale(orderItem: ISOrderItem?, digitalScaleScanRequired: Boolean?): Boolean {
    // Items added without an order item are never exempt from weighing.
    if (orderItem == null) return false
    val pickedItem = getPickedItem(orderItem)
    // All four conditions must hold: a scan is required (null counts as not required), the item is
    // variable, the barcode is price encoded, and the item's scan type is the type 2 price kind.
    if (digitalScaleScanRequired == true && pickedItem.isVariableItem() && barcode?.isType2PriceEncoded() == true && pickedItem.digitalScaleScanType == ISItem.DigitalScaleScanType.TYPE_2_PRICE) {
      val isFeatureEnabled = (inStoreRoulette.client as RouletteClient).evaluate(FeatureToggle("core_picking_digital_scale_replacement_weight_input_enabled"))
      // With the toggle off, every such item skips weighing. With it on, only items that are not
      // replacing the order item skip it, so replacements must still be weighed.
      return !isFeatureEnabled || !pickedItem.isReplacing(orderItem)
    }
    return false
  }
}
