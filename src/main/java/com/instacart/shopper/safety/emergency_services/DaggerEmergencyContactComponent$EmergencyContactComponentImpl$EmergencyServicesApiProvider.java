package com.instacart.shopper.safety.emergency_services;

import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EmergencyServicesApi by delegating to the parent component.
 */
public final class DaggerEmergencyContactComponent$EmergencyContactComponentImpl$EmergencyServicesApiProvider
    implements Provider {
  public final EmergencyContactComponentParent emergencyContactComponentParent;

  public DaggerEmergencyContactComponent$EmergencyContactComponentImpl$EmergencyServicesApiProvider(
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
