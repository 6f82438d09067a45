/*
 * Outcomes that update bagging state: loading, loaded data, a bag-count map keyed by delivery id,
 * or a navigation effect wrapped as a result.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.shopper.mvi.MviResult

sealed class BaggingResult : MviResult() {
    class ShowLoading : BaggingResult()
    data class ScreenLoad(val data: BaggingData) : BaggingResult()
    data class BaggingCountChanged(val bagCountMap: Map<Long, Int>): BaggingResult()
    data class EffectResult(val effect: BaggingEffect.NavigateTo) : BaggingResult()
}
