/*
 * Drives the find-staging-area screen by turning events into results and folding those results
 * into screen state. A ScreenLoad event zips the batch lookup with the staging-area meta and
 * builds a full state with a title, a warehouse image, the warehouse name and staging
 * instructions, and a Next button. NextClicked asks the transitioner to move to the next state and
 * emits no result. DismissError clears the error. Any failure becomes an Error result, which
 * changes only the error spec and keeps the rest of the state.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.find.staging.area.impl.R
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateFindStagingArea
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.mwbAwareWarehouse
import com.instacart.shopper.picking.utils.mwbAwareWarehouseLocation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class FindStagingAreaVM(
  private val batchId : BatchId,
  private val omega : OmegaStateTransitioner,
  private val batchRepoApi: ISBatchRepoApi,
) : MviVM<FindStagingAreaEvent, FindStagingAreaResult, FindStagingAreaState, FindStagingAreaEffect>(FindStagingAreaState()) {

  /**
   * Wraps any failure as an Error result, so it reaches state through the same path as the
   * missing-batch case.
   */
  override fun errorResult(e: Throwable): FindStagingAreaResult {
    return FindStagingAreaResult.Error(e)
  }

  override fun eventToResults(events: Observable<FindStagingAreaEvent>): Observable<FindStagingAreaResult> {
    return Observable.merge(
      events.ofType<FindStagingAreaEvent.ScreenLoad>().switchMap {
        val batchObservable = batchRepoApi.batchOnce(batchId.value, true).toObservable()
        val metaObservable = omega._helper.meta(OmegaStateFindStagingArea.MetaFindStagingArea::class)

        // zip pairs the n-th batch emission with the n-th meta emission, so a result appears only
        // after both sources have emitted.
        Observable.zip(
          batchObservable,
          metaObservable
        ) { opt, meta ->
          val batch = opt.value as ISBatch? ?: return@zip FindStagingAreaResult.Error(IllegalStateException("no batch available"))
          val mwbAwareWarehouse = batch.mwbAwareWarehouse(meta)
          val mwbAwareWarehouseLocation = batch.mwbAwareWarehouseLocation(meta)
          val stagingArea = mwbAwareWarehouseLocation?.stagingArea

          val title = SectionTitleSpec.ofText("title", text = ResourceText(R.string.screen_title_text))
            .copy(titleTextStyle = TextStyleSpec.Headline)
          val image = NetworkImage(
            url = mwbAwareWarehouse?.imageUrl,
            null,
            placeholder = ItemPlaceholderSpec()
          )

          // Falls back to the location name when the warehouse has none
          val details = SectionTitleSpec.ofTitleWithSubtitle(
            "warehouse_name",
            title = ValueText((mwbAwareWarehouse?.name ?: mwbAwareWarehouseLocation?.name).orEmpty()),
            subtitle = ValueText(stagingArea?.instructions.orEmpty())
          )

          // The click feeds NextClicked back through processInput, so navigation runs through the
          // same event pipeline.
          val primaryButton = ButtonSpec(
            text = ResourceText(R.string.primary_button_button_text),
            { processInput(FindStagingAreaEvent.NextClicked()) },
            type = ButtonType.Primary,
          )

          // This is a new state, not a copy, so a ScreenLoad result replaces everything previously
          // held.
          val state = FindStagingAreaState(
            isLoading = false,
            title = title,
            image = image,
            details = details,
            primaryButton = primaryButton,
          )
          FindStagingAreaResult.ScreenLoad(state)
        }
      },
      events.ofType<FindStagingAreaEvent.DismissError>().map { FindStagingAreaResult.Error(null) },
      events.ofType<FindStagingAreaEvent.NextClicked>().switchMap {
        // The move's completion is followed by an empty stream, so moving never adds a result to
        // state.
        omega.move(OmegaState.MoveType.NEXT)
          .andThen(Observable.empty<FindStagingAreaResult>())
      },
    )
  }

  override fun resultsToEffects(results: Observable<FindStagingAreaResult>): Observable<FindStagingAreaEffect> {
    // Emits no effects; navigation is handled by the transitioner rather than the view.
    return Observable.never()
  }

  override fun updateStateWithResult(previousState: FindStagingAreaState, result: FindStagingAreaResult): FindStagingAreaState {
    return when(result) {
      is FindStagingAreaResult.Error -> previousState.copy(errorContentSpec = result.throwable?.toErrorSpec { processInput(FindStagingAreaEvent.DismissError()) })
      is FindStagingAreaResult.ScreenLoad -> result.state
    }
  }
}
