/*
 * Removes one InsetsListener from an InsetManager's listener list when the Rx subscription that
 * added it is cancelled.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.design.view.insets.InsetManager
import io.reactivex.rxjava3.functions.Cancellable

internal class CancelInsetListener(
    private val manager: InsetManager,
    private val listener: InsetsListener
) : Cancellable {
    override fun cancel() {
        manager.listeners.remove(listener)
    }
}
