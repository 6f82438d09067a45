/*
 * Declares what a parent component must provide for this screen: a roulette client for eligibility
 * and a factory for this screen's component.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.roulette.RouletteClient
import com.instacart.telvaren.v2.DaggerISAppComponent

interface BypassEligibilityCheckComponent {
    interface Parent {
        fun bypassEligibilityRoulette(): RouletteClient
        fun bypassEligibilityCheckComponentFactory(): DaggerISAppComponent.BypassEligibilityCheckComponent_097f6d1dFactory
    }
}
