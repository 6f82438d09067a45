/*
 * Pairs the view state with whether batchRepo has already shown the BOH prompt for its display
 * item in this batch. With no data or no display item, it pairs the state with false without a
 * lookup.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LegacyUnfoundStateMapper(private val vm: ItemDetailsVM) : Function<Any, Single<Pair<ItemDetailsViewState, Boolean>>> {
    override fun apply(vs: Any): Single<Pair<ItemDetailsViewState, Boolean>> {
        val state: ItemDetailsViewState = vs as ItemDetailsViewState
        state.data?.displayItem?.let {
            return vm.batchRepo.hasShownBohPrompt(vm.batchId.value, it.id).map { hasPrompt ->
                Pair(state, hasPrompt)
            }
        }
        return Single.just(Pair(state, false))
    }
}
