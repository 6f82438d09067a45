/*
 * Declares the parent contract that supplies the factory used to create this screen's Dagger
 * subcomponent.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SelectReplacementOptionsComponent {
    interface Parent {
        fun selectReplacementOptionsComponentFactory(): DaggerISAppComponent.SelectReplacementOptionsComponent_e4f7eb02Factory
    }
}
