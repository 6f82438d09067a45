package com.instacart.shopper.partner_pick.associate.edit;

import android.content.res.Resources;

import com.instacart.shopper.partner_pick.PartnerPickAssociate;
import com.telvaren.mvi.ISViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickAssociateEditComponent {
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public PartnerPickAssociateEditComponentImpl create(PartnerPickAssociateEditComponent.Parent parent,
        PartnerPickAssociate associate, Resources resources) {
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(associate);
      Preconditions.checkNotNull(resources);
      return new PartnerPickAssociateEditComponentImpl(parent, associate, resources);
    }
  }

  public static final class PartnerPickAssociateEditComponentImpl {
    public final PartnerPickAssociateEditComponent.Parent parent;
    public final PartnerPickAssociate associate;
    public final Resources resources;

    public PartnerPickAssociateEditComponentImpl(PartnerPickAssociateEditComponent.Parent parent,
        PartnerPickAssociate associate, Resources resources) {
      this.parent = parent;
      this.associate = associate;
      this.resources = resources;
    }

    /**
     * The view model gets this component's associate and resources and the parent's repo and
     * analytics each time the factory creates it.
     */
    public void inject(PartnerPickAssociateEditActivity activity) {
      activity.setVmFactory(new ISViewModelFactory<PartnerPickAssociateEditVM>(new PartnerPickAssociateEditVM_Factory(
          (InstanceFactory) InstanceFactory.create(associate), InstanceFactory.create(resources),
          new PartnerPickRepoProvider(parent), new PartnerPickAnalyticsProvider(parent))));
    }

    /**
     * Hands out the parent's analytics on each get; nothing is cached here, so reuse depends on the
     * parent.
     */
    public static final class PartnerPickAnalyticsProvider implements Provider {
        public final PartnerPickAssociateEditComponent.Parent parent;

        public PartnerPickAnalyticsProvider(PartnerPickAssociateEditComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickAnalytics();
        }
    }

    /**
     * Asks the parent for the repo on every get; no caching at this level.
     */
    public static final class PartnerPickRepoProvider implements Provider {
        public final PartnerPickAssociateEditComponent.Parent parent;

        public PartnerPickRepoProvider(PartnerPickAssociateEditComponent.Parent parent) {
            this.parent = parent;
        }

        @Override // dagger.internal.Provider
        public final Object get() {
            return this.parent.partnerPickRepo();
        }
    }
  }
}
