package com.instacart.shopper.metrics.common.screen

import dagger.Subcomponent

@Subcomponent
interface MetricsCommonScreenComponent {

    /**
     * Enclosing components implement Parent to expose the factory that builds this subcomponent.
     */
    interface Parent {
        fun metricsCommonScreenComponentFactory(): MetricsCommonScreenComponent.Factory
    }

    @Subcomponent.Factory
    fun interface Factory {
        fun create(): MetricsCommonScreenComponent
    }
}
