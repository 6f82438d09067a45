/*
 * Turns new batches data plus the previous sheet state into ordered results. Any view effects come
 * first, then one LoadBatchListResult with loading off, a chosen header, rebuilt sheet data and
 * the batch count.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import com.instacart.shopper.batch.evaluation.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchesToLoadResultFunction(
    private val vm: BatchListSheetVM
) : Function<Pair<BatchesData, BatchListSheetState>, Observable<out BatchListSheetResult>> {
  override fun apply(pair: Pair<BatchesData, BatchListSheetState>): Observable<out BatchListSheetResult> {
    val (batchesData, previousState) = pair

    val viewEffects = buildList {
      // These effects fire only when an empty-state session was open and recommendations are no
      // longer shown: the session ends, then the half sheet expands. A set session id with the
      // flag false gives three emissions; otherwise only the load result is emitted.
      if (previousState.emptyStateSheetSessionId != null && batchesData.showEmptyStateRecommendations.not()) {
        add(ViewEffectResult(BatchListSheetEffect.OnEmptyStateSessionEndsEffect()))
        add(ViewEffectResult(BatchListSheetEffect.ExpandHalfSheetEffect()))
      }
    }

    val header = when {
      batchesData.showEmptyStateRecommendations -> {
        // An existing recommendations header is kept; any other header becomes the loading header.
        when (previousState.header) {
          is BatchSheetHeaderState.EmptyStateRecommendationsHeaderState -> previousState.header
          else -> BatchSheetHeaderState.LoadingHeaderState(
              title = ResourceText(R.string.loading_state_title),
              subtitle = ResourceText(R.string.loading_state_subtitle)
          )
        }
      }

      else -> BatchSheetHeaderState.BatchesAvailableHeaderState(null, null, null)
    }

    return Observable.fromIterable(
        viewEffects + LoadBatchListResult(
            loading = false,
            header = header,
            batchSheetData = vm.batchSheetDataBuilder
                .create(previousState.batchSheetData, batchesData, vm::processInput),
            batchesCount = batchesData.virtualBatches.size
        )
    )
  }
}
