package com.instacart.shopper.marqeta.virtualMarqeta

import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent

/**
 * Factory carries the parent component, from which the screen builds its view model; Parent hands
 * it out.
 */
interface AddVirtualMarqetaComponent {
    interface Factory {
        val iSAppComponentImpl: BatchAcceptISSComponent.Parent
    }

    interface Parent {
        fun addVirtualMarqetaComponent(): AddVirtualMarqetaComponent.Factory
    }
}
