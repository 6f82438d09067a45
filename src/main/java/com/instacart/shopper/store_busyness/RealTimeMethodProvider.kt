/*
 * Asks the view model's roulette for the real-time method on every call.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.lfw.LfwApiRoulette.RealTimeMethod

class RealTimeMethodProvider(private val vm: StoreBusynessVM) : () -> RealTimeMethod {
    override fun invoke() = vm.roulette.realTimeMethod()
}
