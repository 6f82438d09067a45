/*
 * Stores a cycle count session from the server after first refreshing its batch locally. The
 * session is inserted with nothing validated, and then the same session object is emitted.
 */
package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Refreshes the new session's batch locally, then stores the session (nothing validated yet) and
 * hands it on.
 */
internal class CycleCountSessionFlatMap(
    private val repo: CycleCountRepoImpl
) : Function<CycleCountSession, SingleSource<CycleCountSession>> {
  override fun apply(session: CycleCountSession): SingleSource<CycleCountSession> =
      repo.batchRepo.fetchLeanBatchUpdatingLocally(session.batch_id)
          .flatMapCompletable {
            // The fetched batch value is ignored; only its completion matters. If the fetch or the
            // insert fails, the Single errors and the session is not emitted.
            repo.cycleCountSessionDao.insert(session.toCycleCountSession(ItemLocationValidationState.NONE_VALIDATED))
          }
          .andThen(Single.just(session))
}
