/*
 * Passes lifecycle events to the guard, telling it when the selfie activity resumes or is
 * destroyed.
 */
package com.instacart.shopper.selfie_checks.dynamic

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.selfie_checks.dynamic.ui.DynamicSelfieCheckActivity

internal class DynamicSelfieCheckLifecycleListener(
    private val dynamicSelfieCheckGuard: DynamicSelfieCheckGuard,
) : DefaultLifecycleObserver {
    /**
     * let returns Unit, so the elvis branch runs only for owners other than the selfie activity,
     * and those ask the guard to bring back an active check.
     */
    override fun onResume(owner: LifecycleOwner) {
        owner.takeIf { it is DynamicSelfieCheckActivity }?.let {
            dynamicSelfieCheckGuard.onSelfieStarted()
        } ?: dynamicSelfieCheckGuard.forceSelfieToForeground()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (owner as? DynamicSelfieCheckActivity)?.let {
            dynamicSelfieCheckGuard.onSelfieDestroyed()
        }
    }
}
