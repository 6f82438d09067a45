/*
 * Chooses the report-issue use case for the current issue type by scanning the injected set of use
 * cases for one whose getType() equals the provided type. Nothing is cached, so each get() reads
 * both providers again and repeats the scan.
 */
package com.instacart.shopper.picking.reportissue;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Iterator;
import java.util.Set;

public final class ReportIssueModule_ProvidesReportIssueDelegate$impl_releaseFactory implements Factory {
    public final DaggerReportIssueComponent.ReportIssueComponentImpl.SelectReasonDelegatesProvider selectReasonUseCasesProvider;
    public final InstanceFactory typeProvider;

    public ReportIssueModule_ProvidesReportIssueDelegate$impl_releaseFactory(InstanceFactory typeProvider, DaggerReportIssueComponent.ReportIssueComponentImpl.SelectReasonDelegatesProvider selectReasonUseCasesProvider) {
        this.typeProvider = typeProvider;
        this.selectReasonUseCasesProvider = selectReasonUseCasesProvider;
    }

    @Override
    public final Object get() {
        Object obj;
        ReportIssueType type = (ReportIssueType) this.typeProvider.get();
        Set selectReasonUseCases = (Set) this.selectReasonUseCasesProvider.get();
        Iterator iterator = selectReasonUseCases.iterator();
        // First use case registered for this type, otherwise the default one
        while (true) {
            if (!iterator.hasNext()) {
                // This point is reached when no element matches, and at once for an empty set; the
                // null here makes get() return DefaultReportIssueUseCase.INSTANCE.
                obj = null;
                break;
            }
            obj = iterator.next();
            // The comparison is by reference (==), and the first match in the set's iteration
            // order wins; for example, type B over {A-case, B-case} returns B-case.
            if (((ReportIssueUseCase) obj).getType() == type) {
                break;
            }
        }
        ReportIssueUseCase reportIssueUseCase = (ReportIssueUseCase) obj;
        return reportIssueUseCase == null ? DefaultReportIssueUseCase.INSTANCE : reportIssueUseCase;
    }
}
