/*
 * Lets a parent component supply the factory that builds the automate picking component.
 */
package com.instacart.shopper.automate.picking

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AutomatePickingComponent {

    interface Parent {
        fun pickingComponent(): DaggerISAppComponent.AutomatePickingComponent_e7a51f58Factory
    }
}
