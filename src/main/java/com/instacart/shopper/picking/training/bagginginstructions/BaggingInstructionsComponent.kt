/*
 * Declares the Parent contract that hosts implement to supply the bagging-instructions Dagger
 * component factory.
 */
package com.instacart.shopper.picking.training.bagginginstructions

import com.instacart.telvaren.v2.DaggerISAppComponent

internal interface BaggingInstructionsComponent {
    interface Parent {
        fun baggingInstructionsComponent(): DaggerISAppComponent.BaggingInstructionsComponentFactory
    }
}
