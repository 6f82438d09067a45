/*
 * Parent exposes the generated Dagger factory that VirtualMarqetaNotFoundActivity.inject walks
 * through to obtain its analytics API.
 */
package com.instacart.shopper.marqeta.landing.cardNotFound

import com.instacart.telvaren.v2.DaggerISAppComponent

interface VirtualMarqetaNotFoundComponent {
    interface Parent {
        fun virtualMarqetaNotFoundComponent(): DaggerISAppComponent.VirtualMarqetaNotFoundComponent_1ff8e2eeFactory
    }
}
