/*
 * A parent supplies a factory that builds this component from ISHelpCenterData, and the component
 * then injects the help center screen activity.
 */
package com.instacart.shopper.help_center.screen

import com.instacart.shopper.shopper.help_center.ISHelpCenterData

interface HelpScreenComponent {
    fun inject(activity: ISHelpCenterScreenActivity)

    interface Parent {
        fun helpScreenComponent(): Factory
    }

    interface Factory {
        fun create(data: ISHelpCenterData): HelpScreenComponent
    }
}
