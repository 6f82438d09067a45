/*
 * Lets a parent component supply the factory for the store busyness component.
 */
package com.instacart.shopper.store_busyness

import com.instacart.telvaren.v2.DaggerISAppComponent

interface StoreBusynessComponent {

    interface Parent {
        fun storeBusynessComponentFactory(): DaggerISAppComponent.StoreBusynessComponent_f169cab7Factory
    }
}
