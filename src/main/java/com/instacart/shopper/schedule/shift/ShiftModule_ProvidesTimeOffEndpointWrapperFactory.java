/*
 * Each get call builds a new TimeOffEndpointWrapper from the endpoint factory's ShiftEndpoint and
 * a TimeBlockJsonMapper made over the Moshi from moshiProvider.
 */
package com.instacart.shopper.schedule.shift;

import com.instacart.shopper.schedule.DaggerScheduleComponent;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

public final class ShiftModule_ProvidesTimeOffEndpointWrapperFactory implements Factory {
  public final ShiftModule_ProvidesShiftEndpointFactory endpointProvider;

  public final DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider;

  public ShiftModule_ProvidesTimeOffEndpointWrapperFactory(
      ShiftModule_ProvidesShiftEndpointFactory endpointProvider,
      DaggerScheduleComponent.ScheduleComponentImpl.MoshiProvider moshiProvider) {
    this.endpointProvider = endpointProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public final Object get() {
    return providesTimeOffEndpointWrapper((ShiftEndpoint) endpointProvider.get(),
        (Moshi) moshiProvider.get());
  }

  /**
   * The static method lets code that already holds a ShiftEndpoint and a Moshi build the wrapper
   * without either provider. Each call creates its own TimeBlockJsonMapper.
   */
  public static TimeOffEndpointWrapper providesTimeOffEndpointWrapper(ShiftEndpoint endpoint,
      Moshi moshi) {
    return new TimeOffEndpointWrapper(endpoint,
        new TimeBlockJsonMapper(moshi));
  }
}
