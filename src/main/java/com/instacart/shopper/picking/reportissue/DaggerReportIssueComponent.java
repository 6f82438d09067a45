package com.instacart.shopper.picking.reportissue;

import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import com.telvaren.mvi.ISViewModelFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerReportIssueComponent {
  /**
   * Starts the report-issue graph for one screen.
   */
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    /**
     * The ids and the type are bound as given; deliveryId may be null.
     */
    public ReportIssueComponentImpl create(ReportIssueComponent.Parent parent, long batchId, Long deliveryId, ReportIssueType type) {
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(type);
      return new ReportIssueComponentImpl(parent, batchId, deliveryId, type);
    }
  }

  public static final class ReportIssueComponentImpl {
    public final ReportIssueVM_Factory reportIssueVMProvider;

    public ReportIssueComponentImpl(ReportIssueComponent.Parent parent, long batchId, Long deliveryId, ReportIssueType type) {
      this.reportIssueVMProvider = new ReportIssueVM_Factory(
          (InstanceFactory) InstanceFactory.create(batchId),
          (InstanceFactory) InstanceFactory.createNullable(deliveryId),
          new ResourcesProvider(parent),
          new ReportIssueModule_ProvidesReportIssueDelegate$impl_releaseFactory(
              (InstanceFactory) InstanceFactory.create(type), new SelectReasonDelegatesProvider(parent)));
    }

    /**
     * Each view model the factory gives is a new ReportIssueVM.
     */
    @SuppressWarnings("unchecked")
    public ISViewModelFactory<ReportIssueVM> factory() {
      return new ISViewModelFactory<ReportIssueVM>(reportIssueVMProvider);
    }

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
