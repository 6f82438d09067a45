package com.instacart.shopper.marqeta.virtualMarqeta

/**
 * Factory declares no members here; Parent only hands it out.
 */
interface AddVirtualMarqetaComponent {
    interface Factory

    interface Parent {
        fun addVirtualMarqetaComponent(): AddVirtualMarqetaComponent.Factory
    }
}
