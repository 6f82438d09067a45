package com.instacart.shopper.partner_pick_breaks.start_break;

import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.data.util.MediaPlayerApi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPartnerPickStartBreakComponent {
  public static final class PartnerPickStartBreakComponentImpl {
    public static final class BreaksRepoProvider implements Provider {
      public final PartnerPickStartBreakComponent.Parent parent;

      public BreaksRepoProvider(
          PartnerPickStartBreakComponent.Parent parent) {
        this.parent = parent;
      }

      /**
       * Delegates to the parent on every call, with no caching, so any sharing of the repo depends on
       * the parent.
       */
      @Override
      public final Object get() {
        return parent.breaksRepo();
      }
    }

    public static final class DriverProviderProvider implements Provider {
      public final PartnerPickStartBreakComponent.Parent parent;

      public DriverProviderProvider(
          PartnerPickStartBreakComponent.Parent parent) {
        this.parent = parent;
      }

      /**
       * Unlike the repo provider, this rejects a null from the parent.
       */
      @Override
      public final Object get() {
        DriverProvider provider = parent.driverProvider();
        // Throws NullPointerException on null, so the view model never receives a missing driver
        // provider.
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class MediaPlayerApiProvider implements Provider {
      public final PartnerPickStartBreakComponent.Parent parent;

      public MediaPlayerApiProvider(
          PartnerPickStartBreakComponent.Parent parent) {
        this.parent = parent;
      }

      /**
       * Rejects a null from the parent, so a missing media player fails here rather than inside the
       * view model.
       */
      @Override
      public final Object get() {
        MediaPlayerApi api = parent.mediaPlayerApi();
        Preconditions.checkNotNullFromComponent(api);
        return api;
      }
    }

    public static final class PartnerPickRouletteProviderProvider implements Provider {
      public final PartnerPickStartBreakComponent.Parent parent;

      public PartnerPickRouletteProviderProvider(
          PartnerPickStartBreakComponent.Parent parent) {
        this.parent = parent;
      }

      /**
       * Returns the parent's value unchecked. PartnerPickStartBreakVM_Factory never calls this and
       * reads parent itself.
       */
      @Override
      public final Object get() {
        return parent.partnerPickRouletteProvider();
      }
    }
  }
}
