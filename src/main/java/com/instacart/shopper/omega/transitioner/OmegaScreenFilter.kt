/*
 * Keeps every target when no current screen is set; otherwise keeps only targets on that same
 * screen.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Predicate

class OmegaScreenFilter(val impl: OmegaStateHelperImpl) : Predicate<OmegaTarget> {
    override fun test(state: OmegaTarget): Boolean {
        return impl.screen.isEmpty || state.screen == impl.screen.value()
    }
}
