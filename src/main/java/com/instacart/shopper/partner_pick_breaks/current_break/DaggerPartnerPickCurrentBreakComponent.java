package com.instacart.shopper.partner_pick_breaks.current_break;

import dagger.internal.Provider;

public final class DaggerPartnerPickCurrentBreakComponent {
  public static final class PartnerPickCurrentBreakComponentImpl {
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
