package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.telvaren.v2.DaggerISAppComponent

/**
 * Common component for batch list and map.
 */
interface BatchListMapComponent {

    interface Parent {
        /**
         * Parents expose the factory that builds the component shared by list and map.
         */
        fun mapComponentFactory(): DaggerISAppComponent.BatchListMapComponent_cfb35dc7Factory
    }
}
