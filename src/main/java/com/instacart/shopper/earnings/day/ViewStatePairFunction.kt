/*
 * Pairs each live-scale flag with the view state fixed at construction; for example, true yields
 * (true, viewState), and the state is the same on every call.
 */
package com.instacart.shopper.earnings.day

import com.instacart.shopper.picking.digital.scales.intro.ViewStateData
import io.reactivex.rxjava3.functions.Function

internal class ViewStatePairFunction(
    private val viewState: ViewStateData,
) : Function<Boolean, Pair<Boolean, ViewStateData>> {
    override fun apply(hasLiveScaleItem: Boolean): Pair<Boolean, ViewStateData> {
        val viewState = viewState
        return hasLiveScaleItem to viewState
    }
}
