/*
 * Drives a screen where the shopper enters how many units of a weighed item they picked, then
 * moves on to the digital scale hub. The view model merges four event streams into results. Screen
 * load builds the ordered-item details and an input hint. Each input change runs quantity
 * validations and sets field validity and the primary button. A weigh click builds a hub route
 * from screen RPC data. resultsToEffects turns only the navigation result into an effect, while
 * updateStateWithResult folds every result into a copied state.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRoute
import com.instacart.shopper.picking.digital.scale.quantity.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.defaultRules
import com.instacart.shopper.picking.validations.priceEncodedDigitalScalesVariableItemBarcodeRules
import com.instacart.shopper.picking.validations.reducedValidationsRules
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.picking.validations.toPickedValidationItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

class DigitalScaleQuantityVM(
  private val orderItemsRepo: ISOrderItemsRepoApi,
  @Named("order_delivery_id") private val deliveryId: Long,
  @Named("order_item_id") private val orderItemId: Long,
  private val itemValidator: ItemValidatorImpl,
  private val omegaStateTransitioner: OmegaStateTransitioner,
  private val validationRoulette: ValidationRouletteImpl,
) : MviVM<DigitalScaleQuantityEvent, DigitalScaleQuantityResult, DigitalScaleQuantityState, DigitalScaleQuantityEffect>(
  DigitalScaleQuantityState()
) {

  override fun eventToResults(events: Observable<DigitalScaleQuantityEvent>): Observable<out DigitalScaleQuantityResult> {
    return Observable.mergeArray(
      events.ofType(DigitalScaleQuantityEvent.ScreenLoad::class.java).switchMap {
        orderItemsRepo.orderItemMaybe(orderItemId).toObservable().flatMap { orderItem ->
          val quantity = orderItem.orderedQuantity.toInt().toString()
          val item = orderItem.item
          val orderedItem = OrderedItemDetails(
            imageUrl = item.primaryImageUrl.orEmpty(),
            quantityDescription = ResourceTextWithFormatArgs(
              R.string.digital_scale_quantity_item_found_ordered_count,
              listOf(quantity)
            ),
            name = item.displayName.toTextSpec(),
            description = ResourceTextWithFormatArgs(
              R.string.digital_scale_quantity_item_found_weight_estimate,
              listOf(NumberExt.round(orderItem.orderedWeight, 2).toString(), item.costUnit.value),
            )
          )
          val hint = ResourceTextWithFormatArgs(
            R.string.digital_scale_quantity_quantity_input_hint,
            listOf(quantity)
          )

          Observable.just(DigitalScaleQuantityResult.ScreenLoad(orderedItem, hint))
        }
      },
      events.ofType(DigitalScaleQuantityEvent.DismissError::class.java).map { DigitalScaleQuantityResult.Error(null) },
      events.ofType(DigitalScaleQuantityEvent.ChangeQuantityInputValue::class.java).switchMap { event ->
          // Validate the entered quantity against the order item and the current picking meta state
          Observable.zip(
            orderItemsRepo.orderItemMaybe(orderItemId).toObservable(),
            omegaStateTransitioner._helper.meta(OmegaStatePicking.MetaPicking::class).take(1),
            BiFunction<ISOrderItem, OmegaStatePicking.MetaPicking, DigitalScaleQuantityResult> { orderItemResult, metaPicking ->
              val quantityInputValue = when {
                // An empty field is validated as zero rather than skipped, so clearing the input
                // still produces a validity result.
                event.inputValue.isNotEmpty() -> event.inputValue.toInt()
                else -> 0
              }
              // The picked item carries the typed quantity; the ordered item reflects the order,
              // with the last-request-quantity switch from the roulette.
              val validationItem = orderItemResult.item.toPickedValidationItem(orderItemResult, quantityInputValue, null)
              val orderedValidationItem = orderItemResult.item.toOrderedValidationItem(
                orderItemResult,
                null,
                validationRoulette.isLastRequestItemQuantityOn()
              )
              // Variable items with TYPE_2_PRICE scan type always use the price-encoded barcode
              // rules, ignoring the skip flag. Every other item uses reduced rules when
              // skipItemLimitValidations is set and default rules otherwise; for example, a
              // non-variable item with the flag set gets reducedValidationsRules.
              val rules = when {
                orderItemResult.item.isVariableItem() -> when (orderItemResult.item.digitalScaleScanType) {
                  ISItem.DigitalScaleScanType.TYPE_2_PRICE -> priceEncodedDigitalScalesVariableItemBarcodeRules
                  else -> when {
                    metaPicking.skipItemLimitValidations -> reducedValidationsRules
                    else -> defaultRules
                  }
                }
                else -> when {
                  metaPicking.skipItemLimitValidations -> reducedValidationsRules
                  else -> defaultRules
                }
              }
              // Only Quantity-type validations matter here, so price or other failures never block
              // this screen.
              val quantityValidations = itemValidator.validate(validationItem, orderedValidationItem, rules).filter {
                it.validationType == ValidationType.Quantity
              }

              // Errors take precedence over warnings, and a non-error validation only counts when
              // it carries a warning message.
              val errorValidation = quantityValidations.firstOrNull { it.isError }
              val nonErrorValidation = quantityValidations.firstOrNull { !it.isError && it.warningMessage != null }

              when {
                // An error always disables the button; an error with no message still leaves the
                // field marked Valid.
                errorValidation != null -> DigitalScaleQuantityResult.QuantityInputChanged(
                  currentValue = event.inputValue,
                  validity = errorValidation.warningMessage?.let { Validity.Error(it) } ?: Validity.Valid,
                  isPrimaryButtonEnabled = false
                )
                // A warning is shown in the field's error style yet keeps the button enabled, so
                // the shopper can proceed past it.
                nonErrorValidation != null -> DigitalScaleQuantityResult.QuantityInputChanged(
                  currentValue = event.inputValue,
                  validity = nonErrorValidation.warningMessage?.let { Validity.Error(it) } ?: Validity.Valid,
                  isPrimaryButtonEnabled = true
                )
                else -> DigitalScaleQuantityResult.QuantityInputChanged(event.inputValue, Validity.Valid, true)
              }
            }
          )
      },
      events.ofType(DigitalScaleQuantityEvent.WeighItemClicked::class.java).switchMap { event ->
        omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false).take(1).flatMap {
          // Analytics property values are turned into strings so the route holds plain string
          // pairs.
          val properties = it.analyticsProperties(deliveryId).mapTo(ArrayList()) { (k, v) ->
            k to v.toString()
          }
          // take(1) on the RPC data means one click yields at most one route, built with the
          // clicked quantity.
          val route = DigitalScaleHubRoute(
            deliveryId,
            orderItemId,
            event.quantityPicked.toInt(),
            properties
          )

          Observable.just(DigitalScaleQuantityResult.NavigateToDigitalScaleHub(route))
        }
      }
    )
  }

  override fun resultsToEffects(results: Observable<DigitalScaleQuantityResult>): Observable<DigitalScaleQuantityEffect> {
    // concatMap keeps effects in result order; every result other than navigation maps to no
    // effect.
    return results.concatMap { result ->
      when (result) {
        is DigitalScaleQuantityResult.NavigateToDigitalScaleHub ->
          Observable.just(DigitalScaleQuantityEffect.StartDigitalScaleHub(result.digitalScaleHubRoute))
        is DigitalScaleQuantityResult.ScreenLoad,
        is DigitalScaleQuantityResult.Error,
        is DigitalScaleQuantityResult.QuantityInputChanged,
        -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(
    state: DigitalScaleQuantityState,
    result: DigitalScaleQuantityResult
  ): DigitalScaleQuantityState {
    // Every branch returns a copy, so earlier state is never mutated; navigation leaves state
    // unchanged.
    return when (result) {
      is DigitalScaleQuantityResult.ScreenLoad -> {
        // Screen load ends loading and sets the label, so any value and validity already typed are kept.
        state.copy(
          isLoading = false,
          orderedItemDetails = result.orderedItemDetails,
          quantityInputSpec = state.quantityInputSpec.copy(
            hint = result.quantityInputHint
          )
        )
      }
      is DigitalScaleQuantityResult.QuantityInputChanged -> {
        // Input changes touch only the value, validity and button, leaving the hint and loading
        // flag from screen load intact.
        state.copy(
          quantityInputSpec = state.quantityInputSpec.copy(
            currentValue = result.currentValue,
            validity = result.validity
          ),
          isPrimaryButtonEnabled = result.isPrimaryButtonEnabled
        )
      }
      is DigitalScaleQuantityResult.Error -> state.copy(
        throwable = result.throwable
      )
      is DigitalScaleQuantityResult.NavigateToDigitalScaleHub -> state
    }
  }

  /**
   * Failures are surfaced as an Error result carrying the throwable, which the DismissError event
   * later clears by emitting Error with null.
   */
  override fun errorResult(throwable: Throwable): DigitalScaleQuantityResult.Error {
    return DigitalScaleQuantityResult.Error(throwable)
  }
}
