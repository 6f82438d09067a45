/*
 * Dagger subcomponent that injects ReportIncidentActivity; a parent component exposes its Factory,
 * and create() binds the caller's launch source string under the name launch_source.
 */
package com.instacart.shopper.report.incident.di

import com.instacart.shopper.report.incident.ui.ReportIncidentActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface ReportIncidentComponent {
    fun inject(activity: ReportIncidentActivity)

    interface Parent {
        fun reportIncidentComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance @Named("launch_source") launchSource: String): ReportIncidentComponent
    }
}
