/*
 * Each get call builds a new TimeOffCreateOrEditViewModel from a Resources value, a Long request
 * id and a TimeOffEndpointWrapper from the endpoint factory.
 */
package com.instacart.shopper.schedule.shift;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class TimeOffCreateOrEditViewModel_Factory implements Factory {
  /**
   * As Dagger InstanceFactory instances, resProvider and requestIdProvider return the same fixed
   * objects on every get, so each view model made here sees the same resources and request id.
   */
  public final InstanceFactory resProvider;

  public final InstanceFactory requestIdProvider;

  public final ShiftModule_ProvidesTimeOffEndpointWrapperFactory endpointProvider;

  public TimeOffCreateOrEditViewModel_Factory(InstanceFactory resProvider,
      InstanceFactory requestIdProvider,
      ShiftModule_ProvidesTimeOffEndpointWrapperFactory endpointProvider) {
    this.resProvider = resProvider;
    this.requestIdProvider = requestIdProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public final Object get() {
    return new TimeOffCreateOrEditViewModel((Resources) resProvider.get(),
        (Long) requestIdProvider.get(), (TimeOffEndpointWrapper) endpointProvider.get());
  }
}
