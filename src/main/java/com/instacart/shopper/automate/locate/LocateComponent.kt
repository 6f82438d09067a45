/*
 * Declares the hook a parent component implements to hand out the factory for the locate
 * dependency graph.
 */
package com.instacart.shopper.automate.locate

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LocateComponent {
    interface Parent {

        fun locateComponent(): DaggerISAppComponent.LocateComponentFactory
    }
}
