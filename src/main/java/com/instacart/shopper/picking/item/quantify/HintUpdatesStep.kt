/*
 * Recomputes the hint texts shown under the quantity and weight inputs for each update, from the
 * first view state that has finished loading. A suggestion counts when vetSuggestion returns
 * non-null. The blocking and non-blocking suggestions count for both inputs. Each input also
 * counts its own quantity or weight suggestion. The resolved hints are copied into the update.
 * When the state has no picked item, both hints become null, which clears any hints from earlier
 * updates.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class HintUpdatesStep(
    private val vm: ItemQuantifyVM
) : Function<QuantifyResult.QuantityWeightUpdateResult, Observable<QuantifyResult.QuantityWeightUpdateResult>> {

  override fun apply(o: QuantifyResult.QuantityWeightUpdateResult): Observable<QuantifyResult.QuantityWeightUpdateResult> {
    return vm.viewState
      .filter { !it.isLoading }
      .take(1)
      .map { state ->
        val hasSuggestions = listOf(
            o.blockingSuggestion,
            o.nonBlockingSuggestion
        ).any { it.vetSuggestion() != null }


        // The quantity hint is labelled with the item's display request unit, or an empty label
        // when that unit is null.
        val quantityHintText: ResourceTextWithFormatArgs? = state.pickedItem?.let {
          ItemQuantifyTransformer.resolveHintText(
              item = it,
              findSub = state.matchingSuggestedReplacement,
              hint = state.matchingComplianceReplacement,
              inputStatus = InputStatus(
                  isVisible = state.hasQuantityInput,
                  hasInputValidationSuggestion = hasSuggestions || o.quantitySuggestion.vetSuggestion() != null
              ),
              hintText = it.displayRequestUnit ?: "",
              hintFunction = QuantityHintFunction
          )
        }

        // This differs from the quantity hint only in the visibility flag, in the input-specific
        // suggestion it checks, and in using the cost unit as its label.
        val weightHintText = state.pickedItem?.let {
          ItemQuantifyTransformer.resolveHintText(
              item = it,
              findSub = state.matchingSuggestedReplacement,
              hint = state.matchingComplianceReplacement,
              inputStatus = InputStatus(
                  isVisible = state.hasWeightInput,
                  hasInputValidationSuggestion = hasSuggestions || o.weightSuggestion.vetSuggestion() != null
              ),
              hintText = it.costUnit.value,
              hintFunction = WeightHintFunction
          )
        }

        return@map o.copy(
            quantityInputHintText = quantityHintText,
            weightInputHintText = weightHintText
        )
      }
  }
}
