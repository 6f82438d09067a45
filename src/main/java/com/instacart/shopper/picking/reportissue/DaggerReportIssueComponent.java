package com.instacart.shopper.picking.reportissue;

import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerReportIssueComponent {
  public static final class ReportIssueComponentImpl {
    /**
     * Supplies Resources by asking the parent component on every get; stores none itself.
     */
    public static final class ResourcesProvider implements Provider<Resources> {
        public final ReportIssueComponent.Parent parent;

        public ResourcesProvider(ReportIssueComponent.Parent parent) {
            this.parent = parent;
        }

        @Override
        public final Resources get() {
            return this.parent.resources();
        }
    }

    /**
     * Supplies the parent component's set of select-reason delegates.
     */
    public static final class SelectReasonDelegatesProvider implements Provider {
        public final ReportIssueComponent.Parent parent;

        public SelectReasonDelegatesProvider(ReportIssueComponent.Parent parent) {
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
  }
}
