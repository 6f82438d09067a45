/*
 * Builds screen-load updates from the batch and the bypass checkout meta. OnScreenLoad pairs the
 * batch stream, with null values dropped, and the meta stream; ScreenLoadHandler adds one view
 * state to each pair, and ScreenLoadFilter and ScreenLoadMapper turn the triples into results.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import com.instacart.shopper.checkout.bypass.BypassCheckoutEvent.ScreenLoad
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.MetaBypassCheckout

class ScreenLoadHandler(val vm: BypassCheckoutVM) : Function<Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout>, Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>>> {

    override fun apply(pair: Pair<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout>): Observable<Triple<ISBatch, OmegaStateBypassCheckout.MetaBypassCheckout, BypassCheckoutState>> {
        val batch = pair.first
        val checkout = pair.second

        // Only one view state is paired with each batch and meta, so view state changes alone do
        // not produce new triples.
        return vm
            .viewState
            .take(1)
            .flatMap(ScreenLoadStateTripleHandler(batch, checkout), false)
    }
}

/**
 * Combines the batch stream with the bypass checkout meta and maps every change to a screen update.
 */
internal class OnScreenLoad(
  private val vm: BypassCheckoutVM
) : Function<ScreenLoad, Observable<BypassCheckoutResult>> {
  override fun apply(t: ScreenLoad): Observable<BypassCheckoutResult> {
    return with(vm) {
      // combineLatest waits until both streams have emitted, then re-emits on every change of
      // either; switchMap drops the view state lookup of an older pair once a newer pair arrives.
      Observable.combineLatest(
        batchApi.batchStream(batchId.value, true)
          .flatMap { it.value?.let { value -> Observable.just(value) } ?: Observable.empty() },
        omega._helper.meta(MetaBypassCheckout::class)
      ) { batch, meta -> Pair(batch, meta) }
        .switchMap(ScreenLoadHandler(vm))
        .filter(ScreenLoadFilter<Any>(vm = vm))
        .flatMap(ScreenLoadMapper<Any, Any>(vm = vm))
    }
  }
}
