/*
 * Arms the location check each time the app goes to the background, so the next activity resume
 * runs the check again. Foregrounding does nothing.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

import com.instacart.shopper.common.AppLifecycle

class PreventLocationOffAppLifecycleObserver(
    private val preventLocationOffRepository: PreventLocationOffRepository
) : AppLifecycle.Listener {
    override fun onForeground() {}

    override fun onBackground() {
        preventLocationOffRepository.setShouldCheckForLocation(true)
    }
}
