package com.instacart.shopper.onboarding.walkthrough

import com.instacart.telvaren.v2.DaggerISAppComponent

interface WalkthroughComponent {
    /**
     * Implemented by the parent that the walkthrough screen receives in inject.
     */
    interface Parent {
        fun walkthroughComponent(): DaggerISAppComponent.WalkthroughComponent_2fe3fc57Factory
    }
}
