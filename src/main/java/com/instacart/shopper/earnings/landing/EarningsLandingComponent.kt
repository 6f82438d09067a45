/*
 * Declares the Parent contract that hands out the Dagger-generated factory for the earnings
 * landing component.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.telvaren.v2.DaggerISAppComponent

interface EarningsLandingComponent {
    interface Parent {
        fun earningsLandingComponent(): DaggerISAppComponent.EarningsLandingComponent_651a7069Factory
    }
}
