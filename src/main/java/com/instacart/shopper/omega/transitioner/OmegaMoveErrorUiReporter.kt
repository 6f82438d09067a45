/*
 * On a move error, posts removal of the loading fragment to the UI thread; the throwable itself is
 * not used.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.functions.Consumer

class OmegaMoveErrorUiReporter(
    private val impl: OmegaStateHelperImpl,
    private val activity: ComponentActivity
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        activity.runOnUiThread(RemoveLoadingFragmentRunnable(activity))
    }
}
