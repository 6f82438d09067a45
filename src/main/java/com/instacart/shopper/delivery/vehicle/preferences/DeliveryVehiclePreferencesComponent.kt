package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DeliveryVehiclePreferencesComponent {

    interface Parent {
        /**
         * Returns the graph's holder, whose analyticsApi inject casts to reach the app component.
         */
        fun deliveryVehiclePreferencesComponentFactory(): DaggerISAppComponent.DeliveryVehiclePreferencesComponent_61f1fa7aFactory
    }
}
