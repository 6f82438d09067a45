/*
 * Pairs a recommendations event with a sheet state, building the pair input that EventToEffects
 * takes as one item.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

import io.reactivex.rxjava3.functions.BiFunction

object EventStateToPair :
  BiFunction<Recommendations.Event, BatchListSheetState, Pair<Recommendations.Event, BatchListSheetState>> {
  override fun apply(p0: Recommendations.Event, p1: BatchListSheetState) = p0 to p1
}
