/*
 * A callback that runs onBackPressed, then the dispatcher's back handling, in the same order as
 * setup's navigation listener.
 */
package com.telvaren.coreui.extensions

import androidx.activity.OnBackPressedDispatcher

private class ViewExtSetup4(
        private val onBackPressed: () -> Unit,
        private val onBackPressedDispatcher: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() {
        onBackPressed.invoke()
        onBackPressedDispatcher.onBackPressed()
    }
}
