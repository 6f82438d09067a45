package com.instacart.shopper.partner_pick_breaks.start_break;

import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.data.util.MediaPlayerApi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.telvaren.mvi.ISViewModelFactory;

public final class DaggerPartnerPickStartBreakComponent {
  private DaggerPartnerPickStartBreakComponent() {
  }

  public static PartnerPickStartBreakComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PartnerPickStartBreakComponent.Factory {
    @Override
    public PartnerPickStartBreakComponent create(PartnerPickStartBreakComponent.Parent providers) {
      Preconditions.checkNotNull(providers);
      return new PartnerPickStartBreakComponentImpl(providers);
    }
  }

  /**
   * Every binding is read from the parent; the view model is built anew on each get() of its
   * factory.
   */
  public static final class PartnerPickStartBreakComponentImpl implements PartnerPickStartBreakComponent {
    public final PartnerPickStartBreakComponent.Parent parent;

    public final PartnerPickStartBreakVM_Factory partnerPickStartBreakVMProvider;

    PartnerPickStartBreakComponentImpl(PartnerPickStartBreakComponent.Parent parent) {
      this.parent = parent;
      this.partnerPickStartBreakVMProvider = new PartnerPickStartBreakVM_Factory(
          new BreaksRepoProvider(parent), new MediaPlayerApiProvider(parent),
          new DriverProviderProvider(parent), new PartnerPickRouletteProviderProvider(parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(PartnerPickStartBreakActivity activity) {
      activity.setIntentProvider(Preconditions.checkNotNullFromComponent(parent.intentProvider()));
      activity.setVmFactory(new ISViewModelFactory<PartnerPickStartBreakVM>((javax.inject.Provider) partnerPickStartBreakVMProvider));
    }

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
