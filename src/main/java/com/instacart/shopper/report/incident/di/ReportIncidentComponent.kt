package com.instacart.shopper.report.incident.di

import com.instacart.shopper.report.incident.ui.ReportIncidentActivity
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface ReportIncidentComponent {
    /**
     * Implemented by the parent component so it can create this subcomponent.
     */
    interface Parent {
        fun reportIncidentComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance launchSource: String): ReportIncidentComponent
    }

    fun inject(activity: ReportIncidentActivity)
}
