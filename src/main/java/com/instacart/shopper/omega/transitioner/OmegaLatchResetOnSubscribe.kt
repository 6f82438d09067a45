/*
 * Clears the lifecycle latch on each subscription, so a fresh subscriber starts unlatched and its
 * first auto-routed target can pass.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class OmegaLatchResetOnSubscribe(
    private val lifecycle: OmegaStateHelperImpl.OmegaStateTransitionerLifecycle
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        lifecycle.latch.set(false)
    }
}
