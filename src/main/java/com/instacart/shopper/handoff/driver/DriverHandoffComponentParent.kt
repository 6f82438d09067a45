package com.instacart.shopper.handoff.driver

import com.instacart.shopper.cable_car.`CableCarApiImpl$hasObservers$1`

interface DriverHandoffComponent {
    interface Parent {
        /**
         * Supplies the injector whose `this$0` DriverHandoffActivity casts to ISAppComponentImpl.
         */
        fun driverHandoffComponent(): `CableCarApiImpl$hasObservers$1`
    }
}
