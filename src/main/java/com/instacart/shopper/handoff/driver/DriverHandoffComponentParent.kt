package com.instacart.shopper.handoff.driver

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DriverHandoffComponent {
    interface Parent {
        /**
         * Supplies the injector whose `this$0` DriverHandoffActivity casts to ISAppComponentImpl.
         */
        fun driverHandoffComponent(): DaggerISAppComponent.DriverHandoffComponentFactory
    }
}
