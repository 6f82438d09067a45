package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.StoreBusynessComponentFactory

interface StoreBusynessComponent {

    /**
     * A parent supplies the factory used to create the store busyness component.
     */
    interface Parent {
        fun storeBusynessComponentFactory(): StoreBusynessComponentFactory
    }
}
