package com.instacart.shopper.picking.reportissue;

import com.google.common.collect.ImmutableSet;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the parent component's set of select-reason delegates.
 */
public final class DaggerReportIssueComponent$ReportIssueComponentImpl$SelectReasonDelegatesProvider implements Provider {
    public final ReportIssueComponent$Parent parent;

    public DaggerReportIssueComponent$ReportIssueComponentImpl$SelectReasonDelegatesProvider(ReportIssueComponent$Parent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        ImmutableSet set = this.parent.selectReasonDelegates();
        // A null set from the parent fails here rather than later inside the use case lookup.
        Preconditions.checkNotNullFromComponent(set);
        return set;
    }
}
