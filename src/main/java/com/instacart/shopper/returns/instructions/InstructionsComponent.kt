/*
 * Lets a parent Dagger component expose the factory that builds the instructions subcomponent.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.telvaren.v2.DaggerISAppComponent

interface InstructionsComponent {
    interface Parent {
        fun instructionsComponent(): DaggerISAppComponent.InstructionsComponentFactory
    }
}
