/*
 * A Dagger subcomponent that injects MetricsCommonScreenFragment. A parent component exposes its
 * factory, and the caller passes the service module, an argument map and the top-bar flag.
 */
package com.instacart.shopper.metrics.common.screen

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [MetricsCommonScreenServiceModule::class])
interface MetricsCommonScreenComponent {

    fun inject(fragment: MetricsCommonScreenFragment)

    interface Parent {
        fun metricsCommonScreenComponentFactory(): MetricsCommonScreenComponent.Factory
    }

    @Subcomponent.Factory
    fun interface Factory {
        /**
         * Both bound instances can be injected anywhere in this graph; the "with_top_bar"
         * qualifier keeps this Boolean apart from other Booleans.
         */
        fun create(
            serviceModule: MetricsCommonScreenServiceModule,
            @BindsInstance arguments: Map<String, Any?>,
            @BindsInstance @Named("with_top_bar") withTopBar: Boolean,
        ): MetricsCommonScreenComponent
    }
}
