/*
 * Adapts an activity into a one-argument error callback that hands each received throwable to
 * showIDSError on that activity.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.activity.ComponentActivity
import com.instacart.shopper.core.errors.showIDSError

internal class IdsErrorShower(private val activity: ComponentActivity): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.showIDSError(it)
    }
}
