/*
 * Turns a queued delivery patch job into a Completable: each get() sends the job's request params
 * for its delivery through patchOrderDelivery, keeping only completion or error, or warns and
 * completes at once when the params are empty.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.core_job.ISPatchDeliveryServerTapeJob
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class PatchDeliveryJobSupplier(
    private val job: ISPatchDeliveryServerTapeJob
) : Supplier<Completable> {
    override fun get(): Completable = if (job.requestParams.isEmpty()) {
        val team = Codeowner_librariespicking_jobs.CODEOWNER
        // The !! throws if teamTimberLoggers has no entry for the codeowner team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("patch delivery job ran without giving any params!")
        Completable.complete()
    } else {
        job.orderDeliveryRepoApi.patchOrderDelivery(
            /* deliveryId = */ job.deliveryId,
            /* params = */ job.requestParams
        ).ignoreElements()
    }
}
