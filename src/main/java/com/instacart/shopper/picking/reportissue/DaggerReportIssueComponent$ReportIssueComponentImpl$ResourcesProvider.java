package com.instacart.shopper.picking.reportissue;

import android.content.res.Resources;

import dagger.internal.Provider;

/**
 * Supplies Resources by asking the parent component on every get; stores none itself.
 */
public final class DaggerReportIssueComponent$ReportIssueComponentImpl$ResourcesProvider implements Provider<Resources> {
    public final ReportIssueComponent$Parent parent;

    public DaggerReportIssueComponent$ReportIssueComponentImpl$ResourcesProvider(ReportIssueComponent$Parent parent) {
        this.parent = parent;
    }

    @Override
    public final Resources get() {
        return this.parent.resources();
    }
}
