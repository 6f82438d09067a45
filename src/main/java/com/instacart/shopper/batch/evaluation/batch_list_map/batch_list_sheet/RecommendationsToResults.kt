/*
 * Maps optional recommendations and the current sheet state into exactly two results, content
 * first and then the header or container update. Missing recommendations still produce both: empty
 * content, plus an effect that clears the store locations.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

import io.reactivex.rxjava3.functions.Function

class RecommendationsToResults(
  private val vm: BatchListSheetVM
) : Function<Pair<ISOptional<Recommendations>, BatchListSheetState>, List<BatchListSheetResult>> {
  override fun apply(t: Pair<ISOptional<Recommendations>, BatchListSheetState>): List<BatchListSheetResult> {
    with(vm) {
      val (recommendationsOptional, state) = t
      // A null value means no recommendations are available, and every later branch follows from
      // it.
      val recommendations = recommendationsOptional.value
      // Content is null when there are no recommendations, which lets the sheet clear its content.
      val contentResultState = EmptyStateRecommendationsContentResult(
        recommendationsContent = recommendations?.content
      )
      val containerResultState = if (recommendations != null) {
        val header = recommendations.header
        UpdateEmptyStateHeaderTextResult(
          topIconSpec = header.topIconSpec,
          title = header.title.toTextSpec(),
          subtitle = header.subtitle?.toTextSpec(),
          titleIconAction = header.trailIconAction,
          isDividerVisible = header.isDividerVisible
        )
      } else {
        // With no recommendations, sends an empty warehouse list for the current session, which
        // may be null, instead of a header update.
        ViewEffectResult(
          effect = BatchListSheetEffect.OnEmptyStateStoresLocationsUpdatedEffect(
            sessionId = state.emptyStateSheetSessionId,
            warehouses = emptyList()
          )
        )
      }
      return listOf(
        contentResultState,
        containerResultState,
      )
    }
  }
}
