/*
 * Declares the factory that a parent component must expose so the instruction activity can build
 * its component.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReturnsInitiationInstructionComponent {

    interface Parent {
        fun returnsInitiationInstructionComponentFactory(): DaggerISAppComponent.ReturnsInitiationInstructionComponent_893e5675Factory
    }
}
