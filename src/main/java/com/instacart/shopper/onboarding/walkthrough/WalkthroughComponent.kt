package com.instacart.shopper.onboarding.walkthrough

import com.instabug.library.util.LimitConstraintsApplierImpl

interface WalkthroughComponent {
    /**
     * Implemented by the parent that WalkthroughActivity receives in inject.
     */
    interface Parent {
        fun walkthroughComponent(): LimitConstraintsApplierImpl
    }
}
