/*
 * Declares the factory contract that builds the stow help observer from an activity and its top
 * navigation bar.
 */
package com.instacart.shopper.automate.stow.help

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity

interface AutomateStowHelpLifecycleObserver {
    interface Factory {
        fun create(activity: BaseActivity<*>, navLayout: TopNavigationLayout): AutomateStowHelpLifecycleObserverImpl
    }
}
