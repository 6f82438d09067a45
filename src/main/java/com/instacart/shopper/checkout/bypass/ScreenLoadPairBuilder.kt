/*
 * Joins a batch and its bypass checkout meta into a Pair, the same shape OnScreenLoad builds with
 * its inline combiner and ScreenLoadHandler takes as input.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.functions.BiFunction

object ScreenLoadPairBuilder : BiFunction<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout>> {

    override fun apply(batch: ISBatch, meta: OmegaStateBypassCheckout.MetaBypassCheckout): Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout> {
        return Pair(batch, meta)
    }
}
