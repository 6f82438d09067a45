/*
 * Declares a parent hook that hands out the factory for the stow component.
 */
package com.instacart.shopper.automate.stow

import com.instacart.telvaren.v2.DaggerISAppComponent.AutomateStowComponent_9be40f5eFactory

interface AutomateStowComponent {

    interface Parent {
        fun stowComponent(): AutomateStowComponent_9be40f5eFactory
    }
}
