/*
 * Lets OmegaJob.inject() get its dependency factory from the parent application component.
 */
package com.instacart.shopper.omega

import com.instacart.telvaren.v2.DaggerISAppComponent

interface OmegaJobComponent {
    interface Parent {
        fun omegaJobComponent(): DaggerISAppComponent.OmegaJobComponent_5bf2fef6Factory
    }
}
