package com.instacart.shopper.help_center.screen

interface HelpScreenComponent {
    /**
     * Implemented by any owner that can supply a HelpScreenComponent on request.
     */
    interface Parent {
        fun helpScreenComponent(): HelpScreenComponent
    }
}
