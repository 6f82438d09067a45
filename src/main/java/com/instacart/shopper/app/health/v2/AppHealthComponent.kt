/*
 * Lets a parent component supply the factory used to build the health subcomponent.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.telvaren.v2.DaggerISAppComponent

internal interface AppHealthComponent {

    interface Parent {
        fun appHealthComponent(): DaggerISAppComponent.AppHealthComponent_26426ec3Factory
    }
}
