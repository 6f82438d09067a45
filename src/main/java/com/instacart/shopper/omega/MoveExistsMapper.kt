/*
 * Reports, with a verbose log line, whether a state's moves map holds a non-empty entry for the
 * given move type; a null map counts as no moves.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.ext.CollectionExt
import io.reactivex.rxjava3.functions.Function

class MoveExistsMapper(
  private val move: OmegaState.MoveType
) : Function<OmegaState<*>, Boolean> {
  override fun apply(state: OmegaState<*>): Boolean {
    val includeAction = CollectionExt.isNotEmptyNorNull(state.movesMap?.get(move))
    OmegaEngineImpl.logger.v("Move [$move] Exists? [$includeAction]")
    return includeAction
  }
}
