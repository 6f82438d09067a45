package com.instacart.shopper.delivery.agecheck

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AgeComponent {
    interface Parent {
        /**
         * Returns the factory that holds the app component, not an AgeComponent.
         */
        fun ageComponent(): DaggerISAppComponent.AgeComponentFactory
    }
}
