/*
 * Declares a Parent contract for a component that can supply the generated last-mile component
 * factory.
 */
package com.instacart.shopper.last_mile_delivery

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LastMileComponent {

    interface Parent {

        fun lastMileComponent() : DaggerISAppComponent.LastMileComponent_b2b56e5fFactory

    }
}
