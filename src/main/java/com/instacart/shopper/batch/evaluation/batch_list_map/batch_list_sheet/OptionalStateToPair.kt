/*
 * Combiner for withLatestFrom that pairs optional recommendations with the latest sheet state, the
 * input RecommendationsToResults expects.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

import io.reactivex.rxjava3.functions.BiFunction

object OptionalStateToPair : BiFunction<ISOptional<Recommendations>, BatchListSheetState, Pair<ISOptional<Recommendations>, BatchListSheetState>> {
  override fun apply(p0: ISOptional<Recommendations>, p1: BatchListSheetState) = p0 to p1
}
