package com.instacart.shopper.partner_pick_breaks.current_break;

import com.telvaren.mvi.ISViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickCurrentBreakComponent {
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public PartnerPickCurrentBreakComponentImpl create(PartnerPickCurrentBreakComponent.Parent parent) {
      Preconditions.checkNotNull(parent);
      return new PartnerPickCurrentBreakComponentImpl(parent);
    }
  }

  public static final class PartnerPickCurrentBreakComponentImpl {
    public final PartnerPickCurrentBreakComponent.Parent parent;

    public PartnerPickCurrentBreakComponentImpl(PartnerPickCurrentBreakComponent.Parent parent) {
      this.parent = parent;
    }

    /**
     * The view model is built from the parent's breaks repo each time the factory creates it.
     */
    public void inject(PartnerPickCurrentBreakActivity activity) {
      activity.setVmFactory(new ISViewModelFactory<PartnerPickCurrentBreakVM>(
          new PartnerPickCurrentBreakVM_Factory(new BreaksRepoProvider(parent))));
    }

    public static final class BreaksRepoProvider implements Provider {
      public final PartnerPickCurrentBreakComponent.Parent parent;

      public BreaksRepoProvider(
          PartnerPickCurrentBreakComponent.Parent parent) {
        this.parent = parent;
      }

      /**
       * Asks the parent on every call and caches nothing, so any sharing of the repo depends on the
       * parent.
       */
      @Override
      public final Object get() {
        return parent.breaksRepo();
      }
    }
  }
}
