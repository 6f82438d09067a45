/*
 * Lets a parent component hand out the factory for the carrotwork component.
 */
package com.instacart.shopper.carrotwork

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CarrotworkComponent {
    interface Parent {
        fun carrotworkComponent(): DaggerISAppComponent.CarrotworkComponent_e87548d6Factory
    }
}
