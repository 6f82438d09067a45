package com.instacart.shopper.report.incident.di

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
        fun create(): ReportIncidentComponent
    }
}
