/*
 * Builds a new EmergencyContactVM on every get call. It pulls the services API and analytics API
 * from their component providers and pairs them with RxJava's shared I/O scheduler. The factory
 * holds the providers rather than their values, so each call asks them again.
 */
package com.instacart.shopper.safety.emergency_services;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class EmergencyContactVM_Factory implements Factory<EmergencyContactVM> {
  public final DaggerEmergencyContactComponent.EmergencyContactComponentImpl.EmergencyServicesApiProvider emergencyServicesApiProvider;

  public final DaggerEmergencyContactComponent.EmergencyContactComponentImpl.AnalyticsApiProvider analyticsApiProvider;

  public EmergencyContactVM_Factory(
      DaggerEmergencyContactComponent.EmergencyContactComponentImpl.EmergencyServicesApiProvider emergencyServicesApiProvider,
      DaggerEmergencyContactComponent.EmergencyContactComponentImpl.AnalyticsApiProvider analyticsApiProvider) {
    this.emergencyServicesApiProvider = emergencyServicesApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public final EmergencyContactVM get() {
    EmergencyServicesApi emergencyServicesApi = (EmergencyServicesApi) emergencyServicesApiProvider.get();
    AnalyticsApi analyticsApi = (AnalyticsApi) analyticsApiProvider.get();
    // The I/O scheduler comes straight from RxJava, not from a provider.
    Scheduler ioScheduler = Schedulers.io();
    // Throws NullPointerException if the scheduler is null, before the view model is built.
    Preconditions.checkNotNullFromProvides(ioScheduler);
    return new EmergencyContactVM(emergencyServicesApi, analyticsApi, ioScheduler);
  }
}
