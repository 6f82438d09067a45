/*
 * Declares what the hub activity's parent must supply: the factory whose app component inject
 * uses.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DigitalScaleHubComponent {
    interface Parent {
        fun digitalScaleHubComponentFactory(): DaggerISAppComponent.DigitalScaleHubComponent_1ed3e0e2Factory
    }
}
