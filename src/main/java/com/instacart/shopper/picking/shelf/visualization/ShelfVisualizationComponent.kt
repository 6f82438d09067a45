package com.instacart.shopper.picking.shelf.visualization

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ShelfVisualizationComponent {

    /**
     * Provides the factory that builds the shelf visualization component.
     */
    interface Parent {
        /**
         * The activity calls generate on this factory with the values it reads from its intent.
         */
        fun shelfVisualizationComponentFactory() : DaggerISAppComponent.ShelfVisualizationComponent_454b0cc2Factory
    }
}
