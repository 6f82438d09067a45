/*
 * Decides whether a batch needs partner-pick sign-in: partner-pick batches wait for the roulette
 * initial poll and then read the acknowledge flag, while others resolve false.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.roulette.RouletteApi
import io.reactivex.rxjava3.core.Single

fun hasPartnerPickSignIn(
    batch: ISBatch?,
    roulette: PartnerPickRouletteImpl,
    rouletteApi: RouletteApi,
): Single<Boolean> {
    val isPartnerPick = batch?.isPartnerPick ?: false
    return if (isPartnerPick) {
        // The flag is read lazily, only after the poll completes.
        rouletteApi.awaitInitialPollComplete(true)
            .andThen(Single.fromCallable { roulette.hasPartnerPickAcknowledge() })
    } else {
        Single.just(false)
    }
}
