package com.instacart.shopper.help_center.screen

interface HelpScreenComponent {
    fun inject(activity: ISHelpCenterScreenActivity)

    interface Factory {
        fun create(data: com.instacart.shopper.shopper.help_center.ISHelpCenterData): HelpScreenComponent
    }

    /**
     * Implemented by any owner that can supply a HelpScreenComponent on request.
     */
    interface Parent {
        fun helpScreenComponent(): Factory
    }
}
