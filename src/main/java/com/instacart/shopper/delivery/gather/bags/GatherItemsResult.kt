/*
 * Outcomes fed into the MVI pipeline: a full GatherItemsState, a Throwable, an alert-removal
 * signal, or a wrapped GatherItemsEffect.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.mvi.MviResult

sealed class GatherItemsResult : MviResult() {
    data class ScreenLoad(val state: GatherItemsState) : GatherItemsResult()
    data class Error(val throwable: Throwable) : GatherItemsResult()
    class RemoveAlert : GatherItemsResult()
    data class Effect(val effect: GatherItemsEffect) : GatherItemsResult()
}
