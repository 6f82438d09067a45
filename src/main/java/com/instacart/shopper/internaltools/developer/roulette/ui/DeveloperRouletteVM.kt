/*
 * Drives the developer roulette screen: each event type is turned into its own stream of results,
 * the streams are merged, and each result is folded into a copy of DeveloperRouletteState. Loading
 * and filtering both read the latest state once through viewState.take(1). A reload therefore
 * knows which rows the current filter hides, and a filter works on the rows already shown.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteResult
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteResult.Loading
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteResult.RowSpecs
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteResult.Toast
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteState
import com.instacart.shopper.internaltools.developer.roulette.usecases.DeveloperRouletteFeatures
import com.instacart.shopper.internaltools.developer.roulette.usecases.DeveloperRouletteTransformer
import com.instacart.shopper.internaltools.impl.R
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class DeveloperRouletteVM(
  val features: DeveloperRouletteFeatures,
  factory: DeveloperRouletteTransformer.Factory
) :
  MviVM<DeveloperRouletteEvent, DeveloperRouletteResult, DeveloperRouletteState, MviEffect>(
    DeveloperRouletteState()
  ) {
  /**
   * Gives the transformer this VM's processInput as its callback when the factory builds it.
   */
  val transformer = factory.create(::processInput)

  override fun eventToResults(events: Observable<DeveloperRouletteEvent>): Observable<DeveloperRouletteResult> {
    // Each feature list from features() goes through switchMap, so a newer list cancels a rebuild
    // still in progress for an older one.
    val loadResults = events.ofType(DeveloperRouletteEvent.LoadScreen::class.java)
      .flatMap { features.features() }
      .switchMap { features ->
        viewState.take(1)
          .map {
            // Names of the rows currently hidden by the filter
            it.rowSpecs.filterNot(DeveloperRouletteRowSpec::isVisible).map { it.name }.toSet()
          }
          .flatMap {
            // Rows are sorted by name before building, so features "b" and "a" always come out as
            // rows a, b; the transformer also gets the names the current filter hides.
            val sortedFeatures = features.sortedBy { it.name }
            val rowSpecs = transformer.transform(it, sortedFeatures)
            // RowSpecs is emitted before Loading, so the new rows are in state before the loading
            // flag changes.
            Observable.just(
              RowSpecs(rowSpecs),
              Loading()
            )
          }
      }

    // Input is trimmed before matching, so "  pay " filters the same as "pay".
    val filterResults = events.ofType(DeveloperRouletteEvent.FilterFeatures::class.java)
      .map { it.input.trim().toString() }
      .flatMap { input ->
        viewState.take(1).map(FilteredRowSpecsFunction(input))
      }

    // value!! throws if the event has no value; this stream only writes the override and emits no
    // result itself.
    val setOverrideResults = events.ofType(DeveloperRouletteEvent.SetOverride::class.java)
      .doOnNext { event ->
        features.putOverride(event.value!!, event.feature)
      }
      .flatMap { Observable.empty<DeveloperRouletteResult>() }

    // Overrides are cleared before the toast result is built, so the toast always follows the
    // clear.
    val clearOverridesResults = events.ofType(DeveloperRouletteEvent.ClearOverrides::class.java)
      .doOnNext { features.clearOverrides() }
      .map {
        Toast(
          ToastEffectSpec(ResourceText(R.string.roulette_overrides_cleared_toast_message))
        )
      }

    return Observable.mergeArray(
      loadResults,
      filterResults,
      setOverrideResults,
      clearOverridesResults
    )
  }

  override fun updateStateWithResult(
    currentState: DeveloperRouletteState,
    result: DeveloperRouletteResult
  ): DeveloperRouletteState {
    // Each branch copies the current state and changes only the fields its result carries; a Toast
    // sets both toast and clearOverridesKey to the same spec.
    return when (result) {
      is Loading -> currentState.copy(isLoading = result.isLoading)

      is RowSpecs -> {
        val rowSpecs = result.rowSpecs
        // hasOverrides is true when any row is an override, and false when no row is or the list
        // is null.
        currentState.copy(
          rowSpecs = rowSpecs,
          hasOverrides = result.rowSpecs?.any(DeveloperRouletteRowSpec::isOverride) ?: false
        )
      }

      is Toast -> currentState.copy(toast = result.spec, clearOverridesKey = result.spec)
    }
  }
}
