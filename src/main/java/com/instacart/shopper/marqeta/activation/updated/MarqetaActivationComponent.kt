/*
 * Declares how a parent component exposes the factory for MarqetaActivationComponent, through the
 * nested Parent interface.
 */
package com.instacart.shopper.marqeta.activation.updated

import com.instacart.telvaren.v2.DaggerISAppComponent.MarqetaActivationComponent_4ce0f296Factory

interface MarqetaActivationComponent {

    interface Parent {
        fun marqetaActivationComponent(): MarqetaActivationComponent_4ce0f296Factory
    }
}
