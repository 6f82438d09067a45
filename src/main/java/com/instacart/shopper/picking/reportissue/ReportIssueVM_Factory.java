/*
 * Builds a new ReportIssueVM on every get() call from a batch id, a delivery id, Android Resources
 * and the use case chosen by the report-issue delegate factory.
 */
package com.instacart.shopper.picking.reportissue;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ReportIssueVM_Factory implements Factory {
    public final InstanceFactory batchIdProvider;
    public final InstanceFactory deliveryIdProvider;
    public final DaggerReportIssueComponent.ReportIssueComponentImpl.ResourcesProvider resourcesProvider;
    public final ReportIssueModule_ProvidesReportIssueDelegate$impl_releaseFactory useCaseProvider;

    public ReportIssueVM_Factory(InstanceFactory batchIdProvider, InstanceFactory deliveryIdProvider, DaggerReportIssueComponent.ReportIssueComponentImpl.ResourcesProvider resourcesProvider, ReportIssueModule_ProvidesReportIssueDelegate$impl_releaseFactory useCaseProvider) {
        this.batchIdProvider = batchIdProvider;
        this.deliveryIdProvider = deliveryIdProvider;
        this.resourcesProvider = resourcesProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Resources are fetched before the other providers, and the constructor arguments are then
        // read left to right, so the use-case lookup runs last.
        Resources resources = this.resourcesProvider.get();
        // The Long casts let a null through but throw ClassCastException if a provider holds a
        // non-Long value.
        return new ReportIssueVM((Long) this.batchIdProvider.get(), (Long) this.deliveryIdProvider.get(), resources, (ReportIssueUseCase) this.useCaseProvider.get());
    }
}
