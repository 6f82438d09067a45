package com.instacart.shopper.safety.emergency_services;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi;
import com.jakewharton.rxrelay3.BehaviorRelay;
import com.telvaren.mvi.ISViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerEmergencyContactComponent {
  public static Factory factory() {
    return new Factory();
  }

  /**
   * Builds the component from the parent's dependencies and the screen's event relay.
   */
  public static final class Factory {
    public EmergencyContactComponentImpl create(EmergencyContactComponentParent parent,
        BehaviorRelay<EmergencyContactEvent> events) {
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(events);
      return new EmergencyContactComponentImpl(parent, events);
    }
  }

  public static final class EmergencyContactComponentImpl {
    public final EmergencyContactComponentParent emergencyContactComponentParent;

    public final BehaviorRelay<EmergencyContactEvent> events;

    public EmergencyContactComponentImpl(EmergencyContactComponentParent emergencyContactComponentParent,
        BehaviorRelay<EmergencyContactEvent> events) {
      this.emergencyContactComponentParent = emergencyContactComponentParent;
      this.events = events;
    }

    /**
     * The controller pushes its clicks into the screen's relay; the view model factory reads the
     * services API and analytics from the parent on each view model it builds.
     */
    public void inject(EmergencyContactActivity activity) {
      activity.controller = new EmergencyContactEpoxyController(
          Preconditions.checkNotNullFromComponent(emergencyContactComponentParent.locationClient()), events);
      activity.vmFactory = new ISViewModelFactory<>(new EmergencyContactVM_Factory(
          new EmergencyServicesApiProvider(emergencyContactComponentParent),
          new AnalyticsApiProvider(emergencyContactComponentParent)));
      activity.featureApi = Preconditions.checkNotNullFromComponent(emergencyContactComponentParent.featureApi());
      activity.intentProvider = Preconditions.checkNotNullFromComponent(emergencyContactComponentParent.intentProvider());
    }

    public static final class AnalyticsApiProvider
        implements Provider {
      public final EmergencyContactComponentParent emergencyContactComponentParent;

      public AnalyticsApiProvider(
          EmergencyContactComponentParent emergencyContactComponentParent) {
        this.emergencyContactComponentParent = emergencyContactComponentParent;
      }

      /**
       * Reads from the parent component on every call, with no caching. A null result makes
       * checkNotNullFromComponent throw NullPointerException.
       */
      @Override
      public final Object get() {
        AnalyticsApi analyticsApi = emergencyContactComponentParent.analyticsApi();
        Preconditions.checkNotNullFromComponent(analyticsApi);
        return analyticsApi;
      }
    }

    /**
     * Supplies EmergencyServicesApi by delegating to the parent component.
     */
    public static final class EmergencyServicesApiProvider
        implements Provider {
      public final EmergencyContactComponentParent emergencyContactComponentParent;

      public EmergencyServicesApiProvider(
          EmergencyContactComponentParent emergencyContactComponentParent) {
        this.emergencyContactComponentParent = emergencyContactComponentParent;
      }

      /**
       * Nothing is cached, so each call asks the parent again. A null from the parent throws
       * NullPointerException instead of being returned.
       */
      @Override
      public final Object get() {
        EmergencyServicesApi emergencyServicesApi = emergencyContactComponentParent.emergencyServicesApi();
        Preconditions.checkNotNullFromComponent(emergencyServicesApi);
        return emergencyServicesApi;
      }
    }
  }
}
