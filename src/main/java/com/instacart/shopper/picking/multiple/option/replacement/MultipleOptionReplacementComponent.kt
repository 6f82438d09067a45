/*
 * Marks a dependency-injection subcomponent; any parent graph implementing Parent must expose the
 * generated Dagger factory used to build it.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.telvaren.v2.DaggerISAppComponent

interface MultipleOptionReplacementComponent {

    interface Parent {
        /**
         * The parent graph supplies this factory.
         */
        fun multipleOptionReplacementComponentFactory(): DaggerISAppComponent.MultipleOptionReplacementComponent_3fde0d18Factory
    }
}
