/*
 * Declares how a parent component hands out the factory for the event-info screen's dependencies.
 */
package com.instacart.shopper.metrics.event.info

import com.instacart.telvaren.v2.DaggerISAppComponent

interface EventInfoComponent {

    interface Parent {
        fun eventInfoComponentFactory(): DaggerISAppComponent.EventInfoComponent_0668a2b9Factory
    }
}
