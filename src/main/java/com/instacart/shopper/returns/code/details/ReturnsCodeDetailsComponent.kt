package com.instacart.shopper.returns.code.details

import com.instacart.shopper.profile.address.ReturnsCodeDetailsComponentHolder

interface ReturnsCodeDetailsComponent {

    /**
     * The injecting host implements this to supply the builder for the details component.
     */
    interface Parent {
        fun returnsCodeDetailsComponent(): ReturnsCodeDetailsComponentHolder
    }
}
