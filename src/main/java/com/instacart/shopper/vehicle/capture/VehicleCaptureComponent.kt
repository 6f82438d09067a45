/*
 * A parent contract that supplies the factory VehicleCaptureActivity uses to build its component.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.telvaren.v2.DaggerISAppComponent

interface VehicleCaptureComponent {

    interface Parent {
        fun vehicleCaptureComponent(): DaggerISAppComponent.VehicleCaptureComponentFactory
    }
}
