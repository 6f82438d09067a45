/*
 * Keeps the picking progress of the item on screen and turns screen details, scans and typed
 * inputs into results for the picking screens. Three relays hold the shared state: the picking
 * state, the count of units picked and the scanned barcodes. Most public methods hand their work
 * to a helper built with this repo, and those helpers read and write the relays directly.
 * observeState must map screen details first: scans wait for a stored picking state, and
 * completion without one ends with no move.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.automate.picking.PickingCompleteState
import com.instacart.shopper.automate.picking.PickingState
import com.instacart.shopper.automate.picking.ScanResult
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.data.orderitem.CostUnit as OrderItemCostUnit
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.LogArray
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.meta.OmegaMetaWithPickingState
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ValidationItem
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanApi
import com.instacart.shopper.scan.matchesProductCode
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.CostUnit
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightQuantity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class PickingRepoImpl(
  val omegaStateTransitioner: OmegaStateTransitioner,
  val scanApi: ScanApi,
  val itemValidator: ItemValidatorImpl
) : PickingRepo {
  /**
   * Units picked for the current item. It is set to 0 when a new state is mapped or scanning
   * restarts, and it rises by one for each recorded scan. It starts without a value, so readers
   * see null until the first state is mapped.
   */
  val unitsPickedRelay = BehaviorRelay.create<Int>()
  /**
   * The latest picking state from observeState; the scan and completion paths read its current
   * value.
   */
  val pickingStateRelay = BehaviorRelay.create<PickingState>()
  /**
   * Barcodes recorded for the current item in scan order. They are kept next to the count and
   * cleared with it.
   */
  val barcodesScannedRelay = BehaviorRelay.create<List<ScannedBarcode>>()

  // Unless itemCount is provided, this uses the number of units picked so far.
  override fun onCompletePicking(
    itemCount: Int?,
    weightInputs: List<Double>?,
    ignoreLastBarcode: Boolean
  ): Completable {
    // take(1) uses the current count if the relay has one, or waits for the first one; the picking
    // state and barcodes are read at that moment.
    val flatMapCompletable = this.unitsPickedRelay.take(1L)
      .flatMapCompletable { unitsPicked ->
        val pickingState = pickingStateRelay.value
        // With no picking state stored, completion finishes without moving the omega state.
        if (pickingState == null) {
          Completable.complete()
        } else {
          val item = pickingState.item
          // An empty barcode list is sent as null rather than as an empty list.
          val scannedBarcodes = barcodesScannedRelay.value
            ?.takeUnless(List<ScannedBarcode>::isEmpty)
          // With ignoreLastBarcode, the last scan is left out of both the count and the barcodes:
          // 3 units and 3 barcodes become 2 and 2. An explicit itemCount still replaces the
          // count.
          val moveArguments = OmegaConditionChecker.MoveArguments(
            locationCode = item.locationCode,
            quantity = itemCount
              ?: (if (ignoreLastBarcode) unitsPicked - 1 else unitsPicked),
            barcodes = if (ignoreLastBarcode) scannedBarcodes?.dropLast(1) else scannedBarcodes,
            weights = weightInputs
          )
          this.omegaStateTransitioner.move(
            OmegaState.MoveType.ULTRAFAST_PICK_ITEM,
            moveArguments
          )
        }
      }
    return flatMapCompletable
  }

  /**
   * Checks one scan against the item's product codes and builds the result without recording the
   * scan in any relay. A match gives a Success whose scanned count is the stored count plus one,
   * capped at the ordered quantity. A miss is logged and gives an Error with fixed string
   * resources.
   */
  internal fun calculateScanResult(
    barcode: ISBarcode,
    productCodes: List<String>,
    quantityOrdered: Int,
    itemId: Long,
    skuDisplayName: String
  ): Observable<ScanResult> {
    return if (productCodes.matchesProductCode(barcode.barcode, barcode.format)) {
      val itemsPicked = this.unitsPickedRelay.value ?: 0
      // With 3 ordered and 1 picked the result shows 2 of 3; with 3 already picked, 4 is capped
      // and shows 3 of 3.
      val incrementedItemsPicked = itemsPicked + 1
      Observable.just<ScanResult>(
        ScanResult.Success(
          total = quantityOrdered,
          scanned = if (incrementedItemsPicked > quantityOrdered) {
            quantityOrdered
          } else {
            incrementedItemsPicked
          },
          barcode = ScannedBarcode(
            code = barcode.barcode,
            type = barcode.format
          ),
          title = skuDisplayName
        )
      )
    } else {
      // Use the code owner's logger when one is registered, otherwise the default one.
      val team: Team? = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
      val logger: Logger = if (team != null) {
        teamTimberLoggers[team]!!
      } else {
        TimberLogger
      }
      // The log records the item id, the scanned value and all accepted product codes.
      logger.tag("automate_picking").i(
        "Barcode scan error",
        LogData(
          "scan_error",
          LogValue("item_id", itemId),
          LogValue("scanned_barcode", barcode.barcode),
          LogArray("product_codes", productCodes.toTypedArray())
        )
      )
      Observable.just(
        ScanResult.Error(
          titleRes = R.string.picking_invalid_barcode,
          messageRes = R.string.picking_invalid_barcode_message
        )
      )
    }
  }

  /**
   * Runs the validator on the input against the expected baseline and reduces the results of one
   * validation type to a single Validity. An error outranks any warning, and a non-error result
   * counts as a warning only when it has a message; otherwise the input is Valid. For example, a
   * warning and an error of the same type give Error with the error's message.
   */
  internal fun calculateValidity(
    input: ValidationItem,
    expected: ValidationItem,
    validationType: ValidationType
  ): Validity {
    val validationResults = itemValidator.validate(
      item = input,
      baseline = expected
    )
    // Results of other validation types are ignored, so a weight check is not failed by a quantity
    // rule.
    val filteredResults = validationResults.filter { it.validationType == validationType }
    val errorResult = filteredResults.firstOrNull { it.isError }
    val firstNotNull = filteredResults.firstOrNull { !it.isError && it.warningMessage != null }

    val validity = when {
      errorResult != null -> Validity.Error(errorResult.warningMessage.orEmpty())
      firstNotNull != null -> Validity.Warning(firstNotNull.warningMessage.orEmpty())
      else -> Validity.Valid
    }
    return validity
  }

  /**
   * A missing weight or quantity becomes 0, and a null unit is treated as LB.
   */
  fun toValidationItem(
    weight: Double? = null,
    quantity: Int? = null,
    unit: Item.InputType.Weight.CostUnit? = Item.InputType.Weight.CostUnit.LB,
    productType: Item.ProductType,
    validation: Item.Validation
  ): ValidationItem {
    // Null reaches here only when passed explicitly, since the parameter defaults to LB; the
    // weight mapper does this for items without a weight input.
    val weightValidationUnit = when (unit) {
      Item.InputType.Weight.CostUnit.KG -> OrderItemCostUnit.KG
      Item.InputType.Weight.CostUnit.G -> OrderItemCostUnit.G
      Item.InputType.Weight.CostUnit.LB,
      null -> OrderItemCostUnit.LB
    }
    // Each product-type flag is true only for its matching type, so at most one is set.
    return ValidationItem(
      weight = weight ?: 0.0,
      quantity = quantity ?: 0,
      unitType = weightValidationUnit,
      isNormalItem = productType == Item.ProductType.Normal,
      isLooseWeightItem = productType == Item.ProductType.LooseWeight,
      isVariablePackageItem = productType == Item.ProductType.VariablePackage,
      isVariableEachItem = productType == Item.ProductType.VariableEach,
      isReplacement = validation.isReplacement,
      isSnapEligible = validation.isSnapEligible,
      isEbtFunded = validation.isEbtFunded
    )
  }

  /**
   * The picking state of the screen details in the response; it is stored here and resets the
   * count and barcodes for the new item.
   */
  fun observeState(response: GetScreenDetailsResponse): Observable<PickingState> =
    PickingStateMapper(this).apply(response)

  fun processScan(scannedBarcode: ISBarcode): Observable<ScanResult> =
    ProcessScanMapper(this).apply(scannedBarcode)

  /**
   * Records one successful scan; unitsPicked is the count before this scan.
   */
  fun onScanSuccess(barcode: ScannedBarcode, unitsPicked: Int, canCompletePicking: Boolean): Completable =
    ScanSuccessMapper(this, barcode, canCompletePicking).apply(unitsPicked)

  fun onChangeWeightInputValue(state: PickingState, weightInput: Double): Single<Validity> =
    WeightValidityMapper(this, weightInput).apply(state)

  fun onChangeQuantityInputValue(state: PickingState, quantityInput: Int): Single<Validity> =
    QuantityValidityMapper(this, quantityInput).apply(state)

  /**
   * Starts the item's scanning over: the count and the barcodes are cleared, the picking state
   * stays.
   */
  fun restartBarcodeScanAndWeightScanning() {
    ResetPickingAction(this).run()
  }

  /**
   * The picking-complete screen's state, from the current omega state's picking meta.
   */
  fun pickingCompleteState(): Observable<PickingCompleteState> =
    omegaStateTransitioner.meta(OmegaMetaWithPickingState::class).map(PickingCompleteStateMapper)

  companion object {

    // Converts a weight quantity's cost unit to the item's cost unit for PickingStateMapper. A
    // null quantity, a null unit or the unknown unit throws IllegalStateException, so a weight
    // input without a known unit stops the mapping of the whole response.
    @JvmStatic
    val WeightQuantity?.pickingStateCostUnit: Item.InputType.Weight.CostUnit
      get() {
        val costUnit = this?.cost_unit
        val pickingStateCostUnit = when (costUnit) {
          CostUnit.COST_UNIT_LB -> Item.InputType.Weight.CostUnit.LB
          CostUnit.COST_UNIT_KG -> Item.InputType.Weight.CostUnit.KG
          CostUnit.COST_UNIT_G -> Item.InputType.Weight.CostUnit.G
          CostUnit.COST_UNIT_UNKNOWN,
          null -> error(costUnit.toString() + " is not a supported " + CostUnit::class.qualifiedName)
        }
        return pickingStateCostUnit
      }
  }
}
