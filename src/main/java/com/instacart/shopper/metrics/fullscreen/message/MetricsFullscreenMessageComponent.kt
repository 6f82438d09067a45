/*
 * A Dagger subcomponent that injects the full-screen message activity. A parent component exposes
 * its factory, and the factory binds the creating Activity so it can be injected within this
 * graph.
 */
package com.instacart.shopper.metrics.fullscreen.message

import android.app.Activity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface MetricsFullscreenMessageComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance act: Activity): MetricsFullscreenMessageComponent
    }

    fun inject(activity: MetricsFullscreenMessageActivity)

    interface Parent {
        fun metricsFullscreenMessageComponentFactory(): MetricsFullscreenMessageComponent.Factory
    }
}
